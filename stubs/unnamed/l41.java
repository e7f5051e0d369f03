// Stand-in for kotlin.ranges.RangesKt (renamed, short name): `until` as an int range.
package unnamed;

public final class l41 {
    private l41() {
    }

    /** from until to: from .. to-1. */
    public static wi1 T(int from, int to) {
        return new wi1(from, to - 1);
    }
}
