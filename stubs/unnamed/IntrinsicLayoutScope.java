// Stand-in for Compose ui.layout's IntrinsicsMeasureScope (renamed): the measure scope of an intrinsic query.
package unnamed;

public final class IntrinsicLayoutScope implements LayoutScope {
    private final IntrinsicScope density;
    private final LayoutDirection layoutDirection;

    public IntrinsicLayoutScope(IntrinsicScope density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
