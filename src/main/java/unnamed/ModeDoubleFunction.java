package unnamed;

/**
 * Mode 0 encodes with oetf and clamps the output. Every other mode value, not only 1, clamps the
 * input and decodes with eotf.
 */
public final class ModeDoubleFunction implements DoubleFunction {

    public final byte mode;
    public final Rgb curve;

    public ModeDoubleFunction(Rgb curveSpec, byte mode) {
        this.mode = mode;
        this.curve = curveSpec;
    }

    @Override
    public final double apply(double x) {
        Rgb c = this.curve;

        switch (mode) {
            case 0:
                // apply the transfer function, then clamp to the curve's range
                return MathUtil.coerceIn(c.oetf.apply(x), c.min, c.max);

            case 1:
            default:
                // clamp to the curve's range, then apply the transfer function
                return c.eotf.apply(MathUtil.coerceIn(x, c.min, c.max));
        }
    }
}
