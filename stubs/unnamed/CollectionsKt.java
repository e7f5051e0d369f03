// Stand-in for kotlin.collections' collectionSizeOrDefault (renamed under the CollectionsKt name); hands on to kotlin-stdlib.
package unnamed;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
