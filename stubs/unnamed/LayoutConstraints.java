// Stand-in for Compose ui.unit's Constraints value class (renamed): min/max width and height packed in one long.
package unnamed;

/**
 * Packing used here (any will do while LayoutConstraints, ConstraintsFactory and ConstraintPacking
 * agree): 16 bits each for minWidth, maxWidth, minHeight, maxHeight (high to low); 0xFFFF in a max
 * is Infinity (Integer.MAX_VALUE). Sizes are capped at 65534 px.
 */
public final class LayoutConstraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MAX = 0xFFFE;

    /** The boxed value (a Constraints held as an object). */
    public final long value;

    public LayoutConstraints(long value) {
        this.value = value;
    }

    private static long field(int v, boolean isMax) {
        if (isMax && v == INFINITY) {
            return 0xFFFF;
        }
        return Math.max(0, Math.min(v, MAX));
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth, false) << 48 | field(maxWidth, true) << 32 | field(minHeight, false) << 16 | field(maxHeight, true);
    }

    private static int unmax(long v) {
        return v == 0xFFFF ? INFINITY : (int) v;
    }

    public static int minWidth(long c) {
        return (int) (c >>> 48 & 0xFFFF);
    }

    public static int maxWidth(long c) {
        return unmax(c >>> 32 & 0xFFFF);
    }

    public static int minHeight(long c) {
        return (int) (c >>> 16 & 0xFFFF);
    }

    public static int maxHeight(long c) {
        return unmax(c & 0xFFFF);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != INFINITY;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != INFINITY;
    }

    public static long fixed(int width, int height) {
        return pack(width, width, height, height);
    }

    /** copy(minWidth, maxWidth, minHeight, maxHeight); mask bits 1,2,4,8 keep the current value. */
    public static long copyWith$default(long c, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return pack((mask & 1) != 0 ? minWidth(c) : minWidth, (mask & 2) != 0 ? maxWidth(c) : maxWidth,
                (mask & 4) != 0 ? minHeight(c) : minHeight, (mask & 8) != 0 ? maxHeight(c) : maxHeight);
    }

    public static int constrainWidth(long c, int width) {
        return Math.max(minWidth(c), Math.min(width, maxWidth(c)));
    }

    public static int constrainHeight(long c, int height) {
        return Math.max(minHeight(c), Math.min(height, maxHeight(c)));
    }

    /** c shrunk by the given amounts (Compose's Constraints.offset), never below 0. */
    public static long offset(long c, int horizontal, int vertical) {
        int maxW = maxWidth(c);
        int maxH = maxHeight(c);
        return pack(Math.max(0, minWidth(c) + horizontal), maxW == INFINITY ? INFINITY : Math.max(0, maxW + horizontal),
                Math.max(0, minHeight(c) + vertical), maxH == INFINITY ? INFINITY : Math.max(0, maxH + vertical));
    }

    /** c with the minimums dropped. */
    public static long loosen(long c) {
        return pack(0, maxWidth(c), 0, maxHeight(c));
    }

    /** inner constrained to lie within outer (Compose's Constraints.constrain). */
    public static long constrain(long outer, long inner) {
        return pack(constrainWidth(outer, minWidth(inner)), constrainWidth(outer, maxWidth(inner)),
                constrainHeight(outer, minHeight(inner)), constrainHeight(outer, maxHeight(inner)));
    }
}
