// Stand-in for Compose ui.graphics' Color boxed as an object (renamed; also h20 in callers): a color long (ColorOps packing) as a value.
package unnamed;

public final class Color {
    /** Color.Black (a color long, ColorOps packing). */
    public static final long black = ColorOps.BLACK;

    /** Color.Unspecified (h20.g in SharedUtils). */
    public static final long UNSPECIFIED = ColorOps.UNSPECIFIED;

    public final long value;

    /** No color as an int (0), which the checkbox drawing reads and leaves unused. */
    public static final int NONE = 0;

    /** Color.colorSpace (h20.e): the ColorOps packing holds sRGB colors only. */
    public static android.graphics.ColorSpace colorSpace(long color) {
        return android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB);
    }

    /** The red, green and blue components (0..1) of a color long. */
    public static float red(long color) {
        return (ColorOps.toArgb(color) >> 16 & 0xFF) / 255f;
    }

    public static float green(long color) {
        return (ColorOps.toArgb(color) >> 8 & 0xFF) / 255f;
    }

    public static float blue(long color) {
        return (ColorOps.toArgb(color) & 0xFF) / 255f;
    }

    public Color(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Color(" + Integer.toHexString(ColorOps.toArgb(value)) + ")";
    }
}
