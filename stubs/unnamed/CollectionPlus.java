// Stand-in for kotlin.collections.CollectionsKt's plus(Collection, Iterable) as a new ArrayList (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionPlus {
    private CollectionPlus() {
    }

    /** plus(Collection, Iterable), as a new ArrayList. */
    public static java.util.ArrayList plus(java.util.Collection items, Iterable other) {
        return new java.util.ArrayList(CollectionsKt.plus(items, other));
    }
}
