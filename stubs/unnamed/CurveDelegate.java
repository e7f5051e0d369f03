// Stand-in for Compose animation's VectorizedFloatAnimationSpec (renamed): runs one float spec per vector dimension.
package unnamed;

public final class CurveDelegate {
    public final TypedDelegate anims;

    public CurveDelegate(TypedDelegate anims) {
        this.anims = anims;
    }

    /** The longest duration over the dimensions. */
    public long computeLength(CurveData initialValue, CurveData targetValue, CurveData initialVelocity) {
        long max = 0;
        for (int i = 0; i < initialValue.size(); i++) {
            max = Math.max(max, anims.getItem(i).encode(initialValue.valueAt(i), targetValue.valueAt(i), initialVelocity.valueAt(i)));
        }
        return max;
    }

    /** The end velocity: each dimension's velocity at its own duration. */
    public CurveData compute(CurveData initialValue, CurveData targetValue, CurveData initialVelocity) {
        CurveData result = new CurveData(initialValue.size());
        for (int i = 0; i < initialValue.size(); i++) {
            FloatFunction spec = anims.getItem(i);
            float a = initialValue.valueAt(i), b = targetValue.valueAt(i), v = initialVelocity.valueAt(i);
            // Each dimension's end velocity is its velocity at its own duration, so a spring
            // leaves a small nonzero value; Compose's FloatSpringSpec reports zero end velocity
            // instead.
            result.set(i, spec.applyAlternate(spec.encode(a, b, v), a, b, v));
        }
        return result;
    }

    public CurveData interpolate(long playTimeNanos, CurveData initialValue, CurveData targetValue, CurveData initialVelocity) {
        CurveData result = new CurveData(initialValue.size());
        for (int i = 0; i < initialValue.size(); i++) {
            result.set(i, anims.getItem(i).applyEncoded(playTimeNanos, initialValue.valueAt(i), targetValue.valueAt(i), initialVelocity.valueAt(i)));
        }
        return result;
    }

    public CurveData sample(long playTimeNanos, CurveData initialValue, CurveData targetValue, CurveData initialVelocity) {
        CurveData result = new CurveData(initialValue.size());
        for (int i = 0; i < initialValue.size(); i++) {
            result.set(i, anims.getItem(i).applyAlternate(playTimeNanos, initialValue.valueAt(i), targetValue.valueAt(i), initialVelocity.valueAt(i)));
        }
        return result;
    }
}
