// Stand-in for Compose animation's FloatSpringSpec (renamed): a damped spring from the initial value to the target, run by SpringSimulation's closed-form solution.
package unnamed;

public final class CurveSegment implements FloatFunction {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public CurveSegment(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    /**
     * getDurationNanos: the first millisecond from which the spring stays within the visibility
     * threshold of the target, in both displacement and velocity (stepped, at most 60 s).
     */
    @Override
    public long encode(float initialValue, float targetValue, float initialVelocity) {
        // Compose's FloatSpringSpec does not step like this: it estimates the duration in closed
        // form from the displacement alone, so durations here can differ from the library's.
        for (long ms = 0; ms < 60000; ms++) {
            double[] state = solve(initialValue - targetValue, initialVelocity, ms / 1000.0);
            if (Math.abs(state[0]) < visibilityThreshold && Math.abs(state[1]) < visibilityThreshold) {
                return ms * 1000000L;
            }
        }
        return 60000L * 1000000L;
    }

    /** getValueFromNanos. */
    @Override
    public float applyEncoded(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Uses the full nanosecond time, while Compose first truncates it to whole milliseconds.
        return (float) (solve(initialValue - targetValue, initialVelocity, playTimeNanos / 1e9)[0] + targetValue);
    }

    /** getVelocityFromNanos. */
    @Override
    public float applyAlternate(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        return (float) solve(initialValue - targetValue, initialVelocity, playTimeNanos / 1e9)[1];
    }

    /** Displacement from the target and velocity after t seconds (SpringSimulation.updateValues). */
    private double[] solve(double x, double v, double t) {
        double w = Math.sqrt(stiffness);
        double d = dampingRatio;
        if (d > 1) {
            double root = w * Math.sqrt(d * d - 1);
            double gammaPlus = -d * w + root;
            double gammaMinus = -d * w - root;
            double coeffB = (gammaMinus * x - v) / (gammaMinus - gammaPlus);
            double coeffA = x - coeffB;
            return new double[]{coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t),
                    coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t)};
        } else if (d == 1) {
            double coeffB = v + w * x;
            double decay = Math.exp(-w * t);
            double position = (x + coeffB * t) * decay;
            return new double[]{position, position * -w + coeffB * decay};
        } else {
            double dampedFreq = w * Math.sqrt(1 - d * d);
            double sinCoeff = (d * w * x + v) / dampedFreq;
            double decay = Math.exp(-d * w * t);
            double position = decay * (x * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
            return new double[]{position, position * -w * d
                    + decay * (-dampedFreq * x * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t))};
        }
    }
}
