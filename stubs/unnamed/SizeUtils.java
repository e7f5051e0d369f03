// Stand-in for Compose ui.geometry's Size.minDimension (renamed holder).
package unnamed;

public final class SizeUtils {
    /** The smaller side of a packed Size. */
    public static float minDimension(long size) {
        return Math.min(Math.abs(DrawScope.x(size)), Math.abs(DrawScope.y(size)));
    }
}
