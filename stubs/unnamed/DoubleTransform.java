// Stand-in for Compose graphics' colorspace DoubleFunction (renamed): a double-to-double transfer function.
package unnamed;

public interface DoubleTransform {
    double transform(double value);
}
