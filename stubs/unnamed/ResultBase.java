// Stand-in for a renamed holder of library helpers (Guava's Hashing.smear, ...); members are added as callers need them.
package unnamed;

public class ResultBase {
    public ResultBase() {
    }

    /** As Compose's Outline (ViewStateWrapper, ImageShape, BorderShape extend it): the constructor marker. */
    public ResultBase(int marker) {
    }

    /** Outline.bounds: each outline gives its own. */
    public Bounds getState() {
        throw new UnsupportedOperationException();
    }

    /** Guava Hashing.smear: spreads a hash code's bits before it is masked to a table index. */
    public static int spread(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /** WindowInsetsControllerCompat.hide(systemBars()) of the insets controllers that extend this; nothing here. */
    public void hideSystemBars() {
    }

    /** WindowInsetsControllerCompat.setSystemBarsBehavior(SHOW_TRANSIENT_BARS_BY_SWIPE); nothing here. */
    public void setTransientBarsBehavior() {
    }

    /** Compose packFloats: first in the high 32 bits, second in the low 32 bits. */
    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** IntSize.toSize(): the packed int size as a packed float Size. */
    public static long toSize(long intSize) {
        return pack((int) (intSize >> 32), (int) intSize);
    }

    /** IntRect.toRect(): the same edges as floats. */
    public static Bounds fromBounds(android.graphics.Rect rect) {
        return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The composable ExtendedTaskInvoker restarts; no file of the app has it, so what it does is unknown: it refuses. */
    public static void execute(kotlinx.coroutines.CoroutineScope scope, TaskOptions first, TaskOptions second, TaskOptions third, TaskOptions fourth, int mode, long start, long end, ByteRange range, TaskOptions label, ScopeState composer, int changed, int flags) {
        throw new IllegalStateException("ResultBase.execute is not in this build");
    }
}
