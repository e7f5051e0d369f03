/*
 * Converter that maps sp and dp by one linear factor: dp = sp × fontScale and sp = dp ÷ fontScale.
 * Example: scale 1.5 turns 10 sp into 15 dp, and 15 dp back into 10 sp.
 */
package unnamed;

public final class LinearFontScale implements FontScaleConverter {

    public final float fontScale;

    public LinearFontScale(float f2) {
        this.fontScale = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScale)) {
            return false;
        }
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.fontScale, ((LinearFontScale) obj).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public final float convertDpToSp(float f2) {
        // A fontScale of 0 yields infinity or NaN here.
        return f2 / this.fontScale;
    }

    @Override
    public final float convertSpToDp(float f2) {
        return f2 * this.fontScale;
    }

    @Override
    public final String toString() {
        return ContextRestorer.appendWithSuffix(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
