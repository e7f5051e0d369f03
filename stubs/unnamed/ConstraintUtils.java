// Stand-in for Compose ui.unit's Constraints factory and Constraints.constrain(IntSize) (renamed); hands on to LayoutConstraints.
package unnamed;

public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) with its default mask: bits 1,2,4,8 give 0, Infinity, 0, Infinity. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return LayoutConstraints.pack((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? LayoutConstraints.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? LayoutConstraints.INFINITY : maxHeight);
    }

    /** The packed size coerced into the constraints. */
    public static long constrain(long constraints, long size) {
        return OffsetMath.pack(LayoutConstraints.constrainWidth(constraints, OffsetMath.x(size)),
                LayoutConstraints.constrainHeight(constraints, OffsetMath.y(size)));
    }
}
