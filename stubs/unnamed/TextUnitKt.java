// Stand-in for Compose ui.unit's TextUnitKt: sp values and packing.
package unnamed;

public final class TextUnitKt {
    private TextUnitKt() {
    }

    /** The double as sp. */
    public static long getSp(double value) {
        return TextUnitType.sp((float) value);
    }

    /** The int as sp. */
    public static long getSp(int value) {
        return TextUnitType.sp(value);
    }

    /** checkArithmetic: the unit must not be Unspecified. */
    public static void checkArithmetic(long unit) {
        TextUnitType.checkSpecified(unit);
    }

    /** pack(value, type bits). */
    public static long pack(float value, long type) {
        return TextUnitType.pack(value, type);
    }
}
