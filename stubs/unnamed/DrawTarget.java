// Stand-in for Compose ui.layout's Placeable (renamed; also spelled Placeable in callers): a measured child that its parent places.
package unnamed;

public abstract class DrawTarget {
    /** The size the parent sees: the measured size coerced into the constraints. */
    public int width;
    public int height;
    /** Compose's apparentToRealOffset: centers a measured size that the constraints coerced. */
    public long position;
    protected int measuredWidth;
    protected int measuredHeight;
    protected long measurementConstraints;

    /** Places this at position (relative to the parent); called through PaintCommand's helpers. */
    public abstract void drawAt(long position, float zIndex, Object layerBlock);

    /** The position of an alignment line, or Integer.MIN_VALUE when there is none. */
    public int get(AlignmentKey line) {
        return Integer.MIN_VALUE;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    protected void setMeasuredSize(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
        this.width = LayoutConstraints.constrainWidth(measurementConstraints, width);
        this.height = LayoutConstraints.constrainHeight(measurementConstraints, height);
        position = OffsetMath.pack((this.width - width) / 2, (this.height - height) / 2);
    }
}
