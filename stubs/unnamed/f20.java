// Stand-in for kotlin.collections' MutableCollection.addAll(Iterable) (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class f20 {
    private f20() {
    }

    /** addAll(collection, elements). */
    public static boolean A0(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
