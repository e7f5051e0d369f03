// Stand-in for Compose ui's BiasAlignment (2D), BiasAlignment.Horizontal and .Vertical (renamed): where content sits in a larger space.
package unnamed;

/** Bias -1 start/top, 0 center, 1 end/bottom; NaN for an axis this alignment does not set. */
public final class Alignment implements BoxAlignment {
    public final float horizontalBias;
    public final float verticalBias;

    /** The bias of a one-axis alignment (BiasAlignment.Vertical): the vertical one. */
    public final float bias;

    /** BiasAlignment.Vertical.align: where an item of size goes in space. */
    public int align(int size, int space) {
        return alignVertically(size, space);
    }

    public Alignment(float horizontalBias, float verticalBias) {
        this.bias = verticalBias;
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The x of a width size in space (mirrored for RTL). */
    public int alignHorizontally(int size, int space, LayoutDirection direction) {
        float bias = Float.isNaN(horizontalBias) ? -1f : horizontalBias;
        float center = (space - size) / 2f;
        float resolved = direction == LayoutDirection.Ltr ? bias : -bias;
        return Math.round(center * (1 + resolved));
    }

    /** The y of a height size in space. */
    public int alignVertically(int size, int space) {
        float bias = Float.isNaN(verticalBias) ? -1f : verticalBias;
        return Math.round((space - size) / 2f * (1 + bias));
    }

    /** The offset (IntOffset) of size in space, both packed as IntSize. */
    @Override
    public long align(long size, long space, LayoutDirection direction) {
        return OffsetMath.pack(alignHorizontally(OffsetMath.x(size), OffsetMath.x(space), direction),
                alignVertically(OffsetMath.y(size), OffsetMath.y(space)));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Alignment && Float.compare(((Alignment) other).horizontalBias, horizontalBias) == 0
                && Float.compare(((Alignment) other).verticalBias, verticalBias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
