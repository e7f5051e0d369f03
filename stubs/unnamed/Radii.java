// Stand-in for Compose foundation's border helper shrink(CornerRadius, value) (renamed holder).
package unnamed;

public final class Radii {
    /** The corner radius less value on both axes, never below zero. */
    public static long shrink(float value, long radius) {
        return DrawScope.pack(Math.max(0f, DrawScope.x(radius) - value), Math.max(0f, DrawScope.y(radius) - value));
    }
}
