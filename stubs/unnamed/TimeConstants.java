// Stand-in for Compose ui.graphics' Color.copy(alpha) (renamed holder): b is the color with the given alpha.
package unnamed;

public final class TimeConstants {
    private TimeConstants() {
    }

    public static long b(float alpha, long color) {
        return ColorOps.withAlpha(alpha, color);
    }
}
