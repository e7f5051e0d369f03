// Stand-in for Compose animation-core's Transition.TransitionAnimationState (renamed): the animated value of one deferred animation; a size, offset or float moves to each new target with an android ValueAnimator over its spring's settling time, other values take the target at once.
package unnamed;

import android.animation.ValueAnimator;
import android.os.Looper;

public class Store {
    public final StateHolder state;
    public MotionSpec spec;
    /** Told of each new animated value (the layout that reads it measures again), or null. */
    public Runnable onChange;
    private Object target;
    private ValueAnimator animator;

    public Store(Object initial) {
        this.state = new StateHolder(initial);
        this.target = initial;
    }

    /** updateInitialAndTargetValue (while seeking): the value is set, not animated. */
    public void putWithKey(Object initial, Object target, MotionSpec spec) {
        this.spec = spec;
        this.target = target;
        if (animator != null) {
            animator.cancel();
        }
        state.setValue(target);
    }

    /** updateTargetValue: a new target starts an animation from the current value. */
    public void put(Object target, MotionSpec spec) {
        this.spec = spec;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.target, target)) {
            return;
        }
        this.target = target;
        if (animator != null) {
            animator.cancel();
        }
        float[] from = vector(state.getValueUntracked());
        float[] to = vector(target);
        // A spring of stiffness k settles in about 4600 / sqrt(k) ms (MathUtil.specFor's measure).
        long duration = spec instanceof FloatRangeSpec ? Math.round(4600 / Math.sqrt(((FloatRangeSpec) spec).duration)) : 0;
        if (from == null || to == null || duration <= 0 || Looper.myLooper() != Looper.getMainLooper()) {
            // Set during the measure that reads it: no new measure is needed.
            state.setValue(target);
            return;
        }
        ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(duration);
        running.addUpdateListener(a -> {
            float fraction = (Float) a.getAnimatedValue();
            float[] now = new float[to.length];
            for (int i = 0; i < now.length; i++) {
                now[i] = from[i] + (to[i] - from[i]) * fraction;
            }
            set(fraction >= 1f ? target : value(now, target));
        });
        animator = running;
        running.start();
    }

    /** An animation frame's value: the layout that reads it measures again. */
    private void set(Object value) {
        state.setValue(value);
        if (onChange != null) {
            onChange.run();
        }
    }

    /** The components of an animatable value (IntSize, IntOffset, Float), or null. */
    private static float[] vector(Object value) {
        if (value instanceof TimeValue) {
            return new float[] {OffsetMath.x(((TimeValue) value).value), OffsetMath.y(((TimeValue) value).value)};
        }
        if (value instanceof PackedPoint) {
            return new float[] {OffsetMath.x(((PackedPoint) value).packed), OffsetMath.y(((PackedPoint) value).packed)};
        }
        return value instanceof Float ? new float[] {(Float) value} : null;
    }

    /** A value of like's kind from components. */
    private static Object value(float[] v, Object like) {
        if (like instanceof Float) {
            return v[0];
        }
        long packed = OffsetMath.pack(Math.round(v[0]), Math.round(v[1]));
        return like instanceof TimeValue ? new TimeValue(packed) : new PackedPoint(packed);
    }
}
