/*
 * Raises a value, clamped to at least zero, to a power. Mode 0 uses the reciprocal exponent, so
 * exponent 2 maps 9 to 3; other modes use the exponent.
 */
package unnamed;

public final class PowerCurve implements DoubleTransform {
    public final byte mode;
    public final double exponent;

    public PowerCurve(double exponent, byte mode) {
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double transform(double value) {
        switch (mode) {
            case 0:
                return Math.pow(value < 0.0 ? 0.0 : value, 1.0 / exponent);
            default:
                return Math.pow(value < 0.0 ? 0.0 : value, exponent);
        }
    }
}
