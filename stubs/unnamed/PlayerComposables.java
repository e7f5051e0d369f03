// Stand-in for a renamed holder of library top-level helpers (Kotlin collections, Compose, Android services); members are added as callers need them.
package unnamed;

public class PlayerComposables {

    /** kotlin.collections.listOf(vararg). */
    public static java.util.List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.listOf(element): a one-element list. */
    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
