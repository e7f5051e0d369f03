// Stand-in for Compose ui.geometry's RoundRect.isSimple (renamed holder).
package unnamed;

public final class ImageUtils {
    /** Every corner has the same radius, and each radius is circular (x equals y). */
    public static boolean isSimple(ImageRect rect) {
        long radius = rect.topLeftRadius;
        return DrawScope.x(radius) == DrawScope.y(radius) && radius == rect.topRightRadius && radius == rect.bottomRightRadius
                && radius == rect.bottomLeftRadius;
    }
}
