// Stand-in for Compose ui.unit's Constraints accessors (renamed holder): the max width of packed constraints.
package unnamed;

public final class DensityMath {
    public static int maxWidth(long constraints) {
        return LayoutConstraints.maxWidth(constraints);
    }
}
