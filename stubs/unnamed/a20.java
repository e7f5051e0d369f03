// Stand-in for kotlin.collections.CollectionsKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class a20 {
    private a20() {
    }

    /** Iterable.contains(element). */
    public static boolean E0(Iterable<?> items, Object element) {
        return CollectionsKt.contains((Iterable<Object>) items, element);
    }

    /** firstOrNull(List). */
    public static Object J0(java.util.List<?> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** drop(Iterable, n). */
    public static java.util.List F0(Iterable<?> items, int n) {
        return CollectionsKt.drop(items, n);
    }

    /** take(Iterable, n). */
    public static java.util.List U0(Iterable<?> items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** plus(Collection, Iterable), as a new ArrayList. */
    public static java.util.ArrayList R0(java.util.Collection items, Iterable other) {
        return new java.util.ArrayList(CollectionsKt.plus(items, other));
    }

    /** joinToString$default(items, separator, prefix, postfix, transform, mask): null parts take Kotlin's defaults. */
    public static String N0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }
}
