// Stand-in for kotlin.collections' MutableCollection helpers (renamed, CollectionsKt.addAll...); hands on to kotlin-stdlib.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionAdder {
    private CollectionAdder() {
    }

    /** MutableCollection.addAll(elements): true when the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
