/*
 * Converts an em text unit into an absolute one by multiplying it with a context font size. When
 * the context's unit type is unspecified, the 14 sp default is used instead, and the result keeps
 * the type bits of whichever size was used.
 */
package unnamed;

public abstract class TextUnits {
    public static final long DefaultFontSize = TextUnitType.sp(14);

    /**
     * Example: 1.5 em with a 20 sp context gives 30 sp; with an unspecified context it gives 1.5 ×
     * 14 = 21 sp. Type bits are masked with 1095216660480L, which is 0xFF00000000, bits 32 to 39.
     */
    public static final long emToPx(long context, long inlineClass) {
        if (TextUnitType.isEm(inlineClass)) {
            // An em context leaves no absolute size to scale by, so it throws
            // IllegalStateException, while a non-em multiplier throws IllegalArgumentException.
            if (!TextUnitType.isEm(context)) {
                // Unspecified unit type falls back to the default font size
                if ((1095216660480L & context) == 0) {
                    float fValue = TextUnitType.value(inlineClass);
                    long defaultFontSize = DefaultFontSize;
                    TextUnitType.checkSpecified(defaultFontSize);
                    return TextUnitType.pack(TextUnitType.value(defaultFontSize) * fValue, defaultFontSize & 1095216660480L);
                }
                float fValue2 = TextUnitType.value(inlineClass);
                TextUnitType.checkSpecified(context);
                return TextUnitType.pack(TextUnitType.value(context) * fValue2, context & 1095216660480L);
            }
            throw new IllegalStateException("Cannot convert Em to Px when style.fontSize is Em (" + TextUnitType.describe(inlineClass) + "). Please declare the style.fontSize with Sp units instead.");
        }
        throw new IllegalArgumentException("The multiplier must be in em, but was " + TextUnitType.describe(inlineClass) + ".");
    }
}
