// Stand-in for Compose ui.unit's TextUnit value class helpers (renamed): a float with its type in the 0xFF00000000 bits (1 sp, 2 em).
package unnamed;

public final class TextUnitType {
    public static final long TYPE_MASK = 0xFF00000000L;
    public static final long SP = 0x100000000L;
    public static final long EM = 0x200000000L;
    /** TextUnit.Unspecified: no type, NaN. */
    public static final long UNSPECIFIED = Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL;

    private TextUnitType() {
    }

    public static long pack(float value, long type) {
        return type | Float.floatToRawIntBits(value) & 0xFFFFFFFFL;
    }

    public static long sp(float value) {
        return pack(value, SP);
    }

    public static long em(float value) {
        return pack(value, EM);
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean isSp(long unit) {
        return (unit & TYPE_MASK) == SP;
    }

    public static boolean isEm(long unit) {
        return (unit & TYPE_MASK) == EM;
    }

    public static boolean isSpecified(long unit) {
        return (unit & TYPE_MASK) != 0;
    }

    /** Compose's checkArithmetic: the unit must not be Unspecified. */
    public static void checkSpecified(long unit) {
        if (!isSpecified(unit)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static String describe(long unit) {
        return isSp(unit) ? value(unit) + ".sp" : isEm(unit) ? value(unit) + ".em" : "Unspecified";
    }

    /** The unit in pixels: sp through the density's font scale; em relative to fontSizePx. */
    public static float toPx(long unit, Density density, float fontSizePx) {
        if (isSp(unit)) {
            return density.spToPx(value(unit));
        }
        if (isEm(unit)) {
            return value(unit) * fontSizePx;
        }
        return Float.NaN;
    }
}
