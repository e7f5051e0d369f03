// Stand-in for Compose ui.util's MathHelpers (renamed): linear interpolation.
package unnamed;

public final class Interpolation {
    public static float lerp(float start, float stop, float fraction) {
        return (1f - fraction) * start + fraction * stop;
    }
}
