// Stand-in for Compose ui.unit's Dp value class helpers (renamed): equality and toString of a dp float.
package unnamed;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** Dp.equals: the same float bits (NaN, Dp.Unspecified, equals itself). */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Dp.toString: "Dp.Unspecified" or "<value>.dp". */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
