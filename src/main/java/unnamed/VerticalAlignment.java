/*
 * Places an item along the vertical axis within the available height, keeping it a margin away
 * from both edges, or centering it when it cannot fit between them.
 */
package unnamed;

public final class VerticalAlignment implements AxisPositioner {
    public final Alignment alignment;
    public final int margin;

    public VerticalAlignment(final Alignment alignment, final int margin) {
        this.alignment = alignment;
        this.margin = margin;
    }

    @Override
    public final int position(final AnchorBounds anchorBounds, final long size, final int itemSize) {
        // The available height is the low 32 bits of size.
        final int available = (int)(size & 0xFFFFFFFFL);
        final int margin = this.margin;
        // For example, with available 100, margin 10 and itemSize 90, 90 >= 80, so the item is
        // centered at round(10 / 2) = 5.
        if (itemSize >= available - (margin << 1)) {
            // Does not fit between the margins: center it.
            return Math.round((available - itemSize) / 2.0F * 1.0F);
        }
        // Otherwise the alignment's offset is clamped: with available 100, margin 10 and itemSize
        // 30, the range is 10 to 60.
        return MathUtil.clamp(this.alignment.align(itemSize, available), margin, available - margin - itemSize);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof VerticalAlignment)) {
                return false;
            }
            final VerticalAlignment verticalAlignment = (VerticalAlignment)o;
            if (!this.alignment.equals(verticalAlignment.alignment) || this.margin != verticalAlignment.margin) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the alignment's bias together with the margin.
        return Integer.hashCode(this.margin) + Float.hashCode(this.alignment.bias) * 31;
    }

    @Override
    public final String toString() {
        return ContextRestorer.appendEnd(new StringBuilder("Vertical(alignment=").append(this.alignment).append(", margin="), this.margin, ')');
    }
}
