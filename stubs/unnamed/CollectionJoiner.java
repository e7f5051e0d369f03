// Stand-in for kotlin.collections.CollectionsKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> java.util.List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
