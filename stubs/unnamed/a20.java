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
}
