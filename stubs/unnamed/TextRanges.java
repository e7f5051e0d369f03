// Stand-in for Compose ui.text's TextRange value-class helpers (renamed holder): a range packed start in the high 32 bits, end in the low.
package unnamed;

public final class TextRanges {
    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) range;
    }

    public static boolean isCollapsed(long range) {
        return start(range) == end(range);
    }
}
