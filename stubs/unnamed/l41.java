// Stand-in for kotlin.ranges.RangesKt (renamed, short name): `until` as an int range.
package unnamed;

public final class l41 {
    private l41() {
    }

    /** from until to: from .. to-1. */
    public static wi1 T(int from, int to) {
        return new wi1(from, to - 1);
    }

    /** kotlin.ResultKt.throwOnFailure (merged into this short name): rethrows a failed result's exception. */
    public static void O(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Int.coerceIn(minimumValue, maximumValue). */
    public static int m(int value, int minimumValue, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
