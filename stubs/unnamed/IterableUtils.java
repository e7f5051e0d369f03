// Stand-in for kotlin.collections.CollectionsKt.flatten (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static List flatten(Iterable iterables) {
        return CollectionsKt.flatten(iterables);
    }
}
