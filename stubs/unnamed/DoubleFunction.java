// Stand-in for Compose graphics' colorspace DoubleFunction under the name ModeDoubleFunction gives it: apply(x); it is the DoubleTransform PowerCurve implements.
package unnamed;

public interface DoubleFunction extends DoubleTransform {
    double apply(double x);

    @Override
    default double transform(double value) {
        return apply(value);
    }
}
