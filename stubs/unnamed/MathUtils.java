// Stand-in for kotlin.math's roundToInt (renamed holder); hands on to kotlin-stdlib.
package unnamed;

public final class MathUtils {
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
