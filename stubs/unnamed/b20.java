// Stand-in for kotlin.collections' collectionSizeOrDefault (CollectionsKt__IterablesKt, renamed, short name).
package unnamed;

import java.util.Collection;

public final class b20 {
    private b20() {
    }

    /** collectionSizeOrDefault(Iterable, default). */
    public static int x0(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
