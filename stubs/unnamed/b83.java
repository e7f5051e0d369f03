// Stand-in for Compose ui.geometry's Size value-class helpers under their short name (b83): equality (a) and isEmpty (e).
package unnamed;

public final class b83 {
    public static boolean a(long first, long second) {
        return first == second;
    }

    /** A side of zero or less (an unspecified size counts as empty too). */
    public static boolean e(long size) {
        if (size == 0x7FC000007FC00000L) {
            return true;
        }
        return DrawScope.x(size) <= 0f || DrawScope.y(size) <= 0f;
    }
}
