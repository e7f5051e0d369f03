// Stand-in for kotlin.collections.CollectionsKt's plus(Collection, Iterable) as a new ArrayList (renamed, short name; its other members now call CollectionsKt by name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class a20 {
    private a20() {
    }

    /** plus(Collection, Iterable), as a new ArrayList. */
    public static java.util.ArrayList R0(java.util.Collection items, Iterable other) {
        return new java.util.ArrayList(CollectionsKt.plus(items, other));
    }
}
