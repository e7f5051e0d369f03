package unnamed;

/**
 * Holds an amplitude, a duration and an optional target. Equality covers all three, and two null
 * targets count as equal.
 */
public final class FloatRangeSpec implements Spec, MotionSpec {
    public final float amplitude;
    public final float duration;
    public final Object target;

    public FloatRangeSpec(float f, float f2, Object obj) {
        this.amplitude = f;
        this.duration = f2;
        this.target = obj;
    }

    @Override
    public final VectorizedAnimationSpec convert(Converter converterHolder) {
        Object obj = this.target;
        // A null target gives a null vector without calling the converter.
        return new TypedDelegate(this.amplitude, this.duration, obj == null ? null : (CurveData) converterHolder.toVector(obj));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRangeSpec) {
            FloatRangeSpec floatRangeSpec = (FloatRangeSpec) obj;
            if (floatRangeSpec.amplitude == this.amplitude && floatRangeSpec.duration == this.duration && Equality.areEqual(floatRangeSpec.target, this.target)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object obj = this.target;
        return Float.hashCode(this.duration) + Concat.combine(this.amplitude, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }

    /**
     * Defaults: amplitude 1.0 and duration 1500.0.
     */
    public FloatRangeSpec(Object obj) {
        this(1.0f, 1500.0f, obj);
    }

    /**
     * About how long this spring (damping ratio amplitude, stiffness duration) takes to come within
     * 1% of its target, in milliseconds: 4.6 / (damping ratio * sqrt(stiffness)) seconds. The
     * stand-in's animators run for this long.
     */
    public final int durationMillis() {
        return Math.round(4600.0f / (this.amplitude * (float) Math.sqrt(this.duration)));
    }
}
