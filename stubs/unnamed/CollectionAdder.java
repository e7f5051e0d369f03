// Stand-in for kotlin.collections' MutableCollection helpers (renamed, CollectionsKt.addAll...); hands on to kotlin-stdlib.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionAdder {
    private CollectionAdder() {
    }

    /** MutableList.removeAll(predicate): removes the elements the predicate accepts; true when the list changed. */
    public static boolean removeMatching(java.util.List list, kotlin.jvm.functions.Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** MutableCollection.addAll(elements): true when the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
