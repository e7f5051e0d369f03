// Stand-in for Compose ui.graphics' Color.equals-impl0 (renamed): two color longs are the same color.
package unnamed;

public final class ColorUtils {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
