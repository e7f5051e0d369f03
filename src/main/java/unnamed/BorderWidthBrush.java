/*
 * Value object holding a stroke width and a Length named brush, with equality, hashing and a
 * "BorderStroke(...)" string all built from both fields.
 */
package unnamed;

public final class BorderWidthBrush {
    public final Length brush;
    public final float width;

    public BorderWidthBrush(float f, Length length) {
        this.width = f;
        this.brush = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderWidthBrush)) {
            return false;
        }
        BorderWidthBrush borderWidthBrush = (BorderWidthBrush) obj;
        // Width comparison goes through DimensionUtils.areEqual rather than ==, so that helper's
        // rule decides width equality; brush must be non-null here or equals throws.
        return DimensionUtils.areEqual(this.width, borderWidthBrush.width) && this.brush.equals(borderWidthBrush.brush);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier.
        return (Float.hashCode(this.width) * 31) + this.brush.hashCode();
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DimensionUtils.format(this.width) + ", brush=" + this.brush + ')';
    }
}
