// Stand-in for Compose's TextRange (renamed): a packed (start, end) text range.
package unnamed;

public final class TextSpanRange {
    /** The empty range at 0 (TextRange.Zero), packed. */
    public static final long ZERO = 0L;
    public final long packed;

    public TextSpanRange(long packed) {
        this.packed = packed;
    }

    public static int startOf(long packed) {
        return (int) (packed >> 32);
    }

    public static int endOf(long packed) {
        return (int) packed;
    }

    /** TextRange.min: the smaller of start and end. */
    public static int min(long packed) {
        return Math.min(startOf(packed), endOf(packed));
    }

    /** TextRange.max: the larger of start and end. */
    public static int max(long packed) {
        return Math.max(startOf(packed), endOf(packed));
    }

    public static boolean isReversed(long packed) {
        return startOf(packed) > endOf(packed);
    }

    public static String describe(long packed) {
        return "TextRange(" + startOf(packed) + ", " + endOf(packed) + ')';
    }

    @Override
    public String toString() {
        return describe(packed);
    }
}
