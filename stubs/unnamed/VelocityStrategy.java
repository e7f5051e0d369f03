// Stand-in for Compose's VelocityTracker1D.Strategy (renamed): least squares of degree 2, or the impulse method.
package unnamed;

public enum VelocityStrategy {
    Lsq2,
    Impulse
}
