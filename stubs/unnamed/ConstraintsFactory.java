// Stand-in for Compose ui.unit's Constraints(...) factory with its defaults (renamed; also ConstraintPacking).
package unnamed;

public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight); mask bits 1,2,4,8 take the defaults 0, Infinity, 0, Infinity. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return LayoutConstraints.pack((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? LayoutConstraints.INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? LayoutConstraints.INFINITY : maxHeight);
    }
}
