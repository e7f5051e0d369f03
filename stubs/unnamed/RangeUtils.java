// Stand-in for kotlin.ranges.RangesKt (renamed): `until` as an int range.
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** from until to: from .. to-1. */
    public static IndexRange until(int from, int to) {
        return new IndexRange(from, to - 1);
    }
}
