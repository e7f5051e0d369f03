// Stand-in for Compose ui.unit's TextUnitKt (renamed, short name f71): sp values and packing.
package unnamed;

public final class f71 {
    private f71() {
    }

    /** The double as sp. */
    public static long y(double value) {
        return TextUnitType.sp((float) value);
    }

    /** The int as sp. */
    public static long z(int value) {
        return TextUnitType.sp(value);
    }

    /** checkArithmetic: the unit must not be Unspecified. */
    public static void m(long unit) {
        TextUnitType.checkSpecified(unit);
    }

    /** pack(value, type bits). */
    public static long D(float value, long type) {
        return TextUnitType.pack(value, type);
    }
}
