// Stand-in for Compose ui.unit's Constraints(minWidth, maxWidth, minHeight, maxHeight) factory (renamed): packs as LayoutConstraints does.
package unnamed;

public final class ConstraintPacking {
    private ConstraintPacking() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return LayoutConstraints.pack(minWidth, maxWidth, minHeight, maxHeight);
    }
}
