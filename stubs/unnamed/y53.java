// Stand-in for kotlin.collections' listOf(vararg) (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class y53 {
    private y53() {
    }

    /** listOf(vararg elements). */
    public static <T> List<T> a0(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
