// Stand-in for Compose ui.geometry's Float.toStringAsFixed(1) (renamed; also FloatFormat in callers).
package unnamed;

public final class FloatFormatter {
    private FloatFormatter() {
    }

    /** value with one decimal, rounded half up as Compose does ("1.5", "-0.3"); NaN and infinities as Float.toString. */
    public static String format(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        float rounded = Math.round(value * 10f) / 10f;
        return String.valueOf(rounded);
    }
}
