// Stand-in for Coil's Size (renamed): a width and a height.
package unnamed;

public final class PixelSize {
    /**
     * Only pixel dimensions fit here; Coil's Size also takes Dimension.Undefined.
     */
    public final PixelDimension width;
    public final PixelDimension height;

    public PixelSize(PixelDimension width, PixelDimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PixelSize && ((PixelSize) other).width.equals(width) && ((PixelSize) other).height.equals(height);
    }

    @Override
    public int hashCode() {
        return width.hashCode() * 31 + height.hashCode();
    }
}
