// Stand-in for Compose ui.unit's Constraints.fitPrioritized (renamed): Compose trades bits between width and height; LayoutConstraints' fixed 16-bit fields cap both (65534 px).
package unnamed;

public final class ConstraintFitting {
    private ConstraintFitting() {
    }

    public static long fitPrioritized(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutConstraints.pack(minWidth, maxWidth, minHeight, maxHeight);
    }
}
