// Stand-in for a renamed Compose interface that AppVariant implements: layout direction and density.
package unnamed;

public interface uj0 {
    LayoutDirection getLayoutDirection();

    Density getUnitScale();
}
