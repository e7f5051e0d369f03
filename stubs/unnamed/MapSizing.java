// Stand-in for kotlin.collections.MapsKt.mapCapacity (renamed); the same arithmetic.
package unnamed;

public final class MapSizing {
    private MapSizing() {
    }

    /** The HashMap capacity that holds expectedSize entries without a resize. */
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75F + 1.0F);
        return Integer.MAX_VALUE;
    }
}
