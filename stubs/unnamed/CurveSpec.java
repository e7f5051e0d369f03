// Stand-in for Compose animation's VectorizedAnimationSpec calls (renamed) as TypedDelegate implements them: duration, end velocity, value and velocity at a time; isActive is its isInfinite.
package unnamed;

public interface CurveSpec {
    /** getDurationNanos(initialValue, targetValue, initialVelocity). */
    long computeLength(CurveData initialValue, CurveData targetValue, CurveData initialVelocity);

    /** getEndVelocity(initialValue, targetValue, initialVelocity). */
    CurveData compute(CurveData initialValue, CurveData targetValue, CurveData initialVelocity);

    /** getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity). */
    CurveData interpolate(long playTimeNanos, CurveData initialValue, CurveData targetValue, CurveData initialVelocity);

    /** getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity). */
    CurveData sample(long playTimeNanos, CurveData initialValue, CurveData targetValue, CurveData initialVelocity);

    /** isInfinite. */
    boolean isActive();
}
