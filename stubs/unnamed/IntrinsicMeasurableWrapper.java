// Stand-in for Compose ui.layout's DefaultIntrinsicMeasurable (renamed, kind 0): measuring it answers the child's intrinsic size.
package unnamed;

public final class IntrinsicMeasurableWrapper implements LookaheadMeasurable {
    public final MeasurableChild measurable;
    public final MinMaxMode minMax;
    public final DimensionKind widthHeight;
    public final byte kind;

    public IntrinsicMeasurableWrapper(MeasurableChild measurable, MinMaxMode minMax, DimensionKind widthHeight, byte kind) {
        this.measurable = measurable;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
        this.kind = kind;
    }

    @Override
    public Object getParentData() {
        return measurable.getParentData();
    }

    @Override
    public int minIntrinsicWidth(int height) {
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public int maxIntrinsicWidth(int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public int minIntrinsicHeight(int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public int maxIntrinsicHeight(int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    /** A placeable of the intrinsic size on the asked axis; the other axis takes the given bound. */
    @Override
    public DrawTarget measure(long constraints) {
        int width;
        int height;
        if (widthHeight == DimensionKind.Width) {
            int h = LayoutConstraints.hasBoundedHeight(constraints) ? LayoutConstraints.maxHeight(constraints) : LayoutConstraints.INFINITY;
            width = minMax == MinMaxMode.Max ? measurable.maxIntrinsicWidth(h) : measurable.minIntrinsicWidth(h);
            height = LayoutConstraints.hasBoundedHeight(constraints) ? LayoutConstraints.maxHeight(constraints) : 32767;
        } else {
            int w = LayoutConstraints.hasBoundedWidth(constraints) ? LayoutConstraints.maxWidth(constraints) : LayoutConstraints.INFINITY;
            height = minMax == MinMaxMode.Max ? measurable.maxIntrinsicHeight(w) : measurable.minIntrinsicHeight(w);
            width = LayoutConstraints.hasBoundedWidth(constraints) ? LayoutConstraints.maxWidth(constraints) : 32767;
        }
        return new FixedSizeTarget(width, height);
    }

    /** Compose's FixedSizeIntrinsicsPlaceable: has a size, placing it does nothing. */
    static final class FixedSizeTarget extends DrawTarget {
        FixedSizeTarget(int width, int height) {
            measurementConstraints = LayoutConstraints.pack(0, LayoutConstraints.INFINITY, 0, LayoutConstraints.INFINITY);
            setMeasuredSize(width, height);
        }

        @Override
        public void drawAt(long position, float zIndex, Object layerBlock) {
        }
    }
}
