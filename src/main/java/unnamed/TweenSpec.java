/*
 * Tween over a fixed duration: maps play time to a value eased between start and end, and
 * estimates velocity by a finite difference. The constructor always sets delay to zero, and encode
 * reports the total length.
 */
package unnamed;

public final class TweenSpec implements FloatFunction {
    public final Easing easing;
    public final long delayNanos;
    public final int durationMillis;
    public final long durationNanos;

    @Override
    public final float applyAlternate(long playTimeNanos, float start, float end, float velocity) {
        long t;
        long coerced = playTimeNanos - this.delayNanos;
        if (coerced < 0) {
            coerced = 0L;
        }
        t = coerced > this.durationNanos ? this.durationNanos : coerced;
        // A zero duration gives fraction 1, jumping straight to end and avoiding division by zero.
        // With 300 ms, a play time of 150 ms gives 0.5.
        float fraction = this.durationMillis == 0 ? 1.0f : ((float) t) / ((float) this.durationNanos);
        float easingFraction = this.easing.apply(fraction);
        // Blends start and end by the eased fraction. If easing returns 0.5 for start 0 and end
        // 10, the result is 5.
        return (easingFraction * end) + ((1 - easingFraction) * start);
    }

    @Override
    public final long encode(float startValue, float current, float finalVelocity) {
        // Total length is delay plus duration, independent of the values.
        return this.delayNanos + this.durationNanos;
    }

    @Override
    public final float applyEncoded(long playTime, float startValue, float current, float finalVelocity) {
        long t;
        long coerced = playTime - this.delayNanos;
        if (coerced < 0) {
            coerced = 0L;
        }
        if (coerced > this.durationNanos) {
            t = this.durationNanos;
        } else {
            t = coerced;
        }
        // At the start of the tween there is no earlier sample, so the given velocity is returned.
        if (t == 0) {
            return finalVelocity;
        }
        // Change over the preceding millisecond, scaled to per second.
        float prevPlaytime = applyAlternate(t - 1000000, startValue, current, finalVelocity);
        // current is passed as the end value. For a linear 0→10 over 1000 ms, one millisecond
        // changes the value by 0.01, and × 1000 gives 10 per second.
        return (applyAlternate(t, startValue, current, finalVelocity) - prevPlaytime) * 1000.0f;
    }

    public TweenSpec(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.durationNanos = ((long) this.durationMillis) * ((long) 1000000);
        this.delayNanos = 0L;
    }
}
