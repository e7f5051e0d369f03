// Stand-in for Compose ui.geometry's Size value-class helpers: equality (same) and isEmpty.
package unnamed;

public final class SizeOps {
    public static boolean same(long first, long second) {
        return first == second;
    }

    /** A side of zero or less (an unspecified size counts as empty too). */
    public static boolean isEmpty(long size) {
        if (size == 0x7FC000007FC00000L) {
            return true;
        }
        return DrawScope.x(size) <= 0f || DrawScope.y(size) <= 0f;
    }
}
