// Stand-in for kotlin.collections' listOf(element) (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class sk {
    private sk() {
    }

    /** listOf(element). */
    public static <T> List<T> f0(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements). */
    public static <T> List<T> g0(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /** throwIndexOverflow(): an index past Int.MAX_VALUE. */
    public static void v0() {
        CollectionsKt.throwIndexOverflow();
    }
}
