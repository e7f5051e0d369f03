// Stand-in for Compose foundation.layout's PaddingValuesImpl (renamed): start, top, end, bottom in dp.
package unnamed;

public final class FixedPadding implements PaddingSpec {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * Negative sides are stored as given in this stub, unlike Compose's PaddingValuesImpl, which
     * throws IllegalArgumentException for any negative padding.
     */
    public FixedPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public float top() {
        return top;
    }

    @Override
    public float bottom() {
        return bottom;
    }

    @Override
    public float left(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? start : end;
    }

    @Override
    public float right(LayoutDirection layoutDirection) {
        return layoutDirection == LayoutDirection.Ltr ? end : start;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FixedPadding && ((FixedPadding) other).start == start && ((FixedPadding) other).top == top
                && ((FixedPadding) other).end == end && ((FixedPadding) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(start, top, end, bottom);
    }
}
