// Stand-in for Compose animation-core's animate*AsState, rememberInfiniteTransition/animateFloat and AnimatedVisibility (renamed holder): values driven by android ValueAnimators.
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import kotlin.jvm.functions.Function2;

public final class Animations {
    private Animations() {
    }

    /** animateFloatAsState(target, tween(durationMillis)): a state that moves to each new target over the duration. */
    public static StateHolder animateFloatAsState(float target, int durationMillis, ScopeState composer) {
        return animate(Float.valueOf(target), durationMillis, false, composer);
    }

    /** animateColorAsState(target, tween(durationMillis)): the same for a color (ColorOps long), through ARGB. */
    public static StateHolder animateColorAsState(long target, int durationMillis, ScopeState composer) {
        return animate(Long.valueOf(target), durationMillis, true, composer);
    }

    private static StateHolder animate(Object target, int durationMillis, boolean color, ScopeState composer) {
        composer.startReplaceGroup(-1994373980);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            remembered = new Animated(target);
            composer.updateRememberedValue(remembered);
        }
        Animated animated = (Animated) remembered;
        if (!animated.target.equals(target)) {
            animated.animateTo(target, durationMillis, color);
        }
        composer.end(false);
        return animated.state;
    }

    /**
     * rememberInfiniteTransition().animateFloat(initial, target, infiniteRepeatable(tween(durationMillis),
     * reverse ? Reverse : Restart)): a state that runs from initial to target forever while in the composition.
     */
    public static StateHolder infiniteFloat(float initial, float target, int durationMillis, boolean reverse, ScopeState composer) {
        composer.startReplaceGroup(-1062847727);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.VALUE) {
            Animated animated = new Animated(Float.valueOf(initial));
            animated.repeat = reverse ? ValueAnimator.REVERSE : ValueAnimator.RESTART;
            animated.pending = () -> animated.animateTo(Float.valueOf(target), durationMillis, false);
            remembered = animated;
            composer.updateRememberedValue(remembered);
        }
        composer.end(false);
        return ((Animated) remembered).state;
    }

    /** AnimatedVisibility(visible) { content }: content while visible (shown and hidden at once). */
    public static void AnimatedVisibility(boolean visible, Function2 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(visible ? 1457220580 : 1457234114);
        if (visible) {
            content.invoke(composer, 0);
        }
        composer.end(false);
    }

    /** One animated value: its state, current target and running animator; the animator stops when the call site leaves. */
    static final class Animated implements RememberObserver {
        final StateHolder state;
        Object target;
        int repeat;
        Runnable pending;
        private ValueAnimator animator;

        Animated(Object initial) {
            state = new StateHolder(initial);
            target = initial;
        }

        void animateTo(Object next, int durationMillis, boolean color) {
            target = next;
            if (animator != null) {
                animator.cancel();
            }
            Object from = state.getValueUntracked();
            if (color) {
                animator = ValueAnimator.ofObject(new ArgbEvaluator(), ColorOps.toArgb((Long) from), ColorOps.toArgb((Long) next));
            } else {
                animator = ValueAnimator.ofFloat((Float) from, (Float) next);
            }
            animator.setDuration(durationMillis);
            if (repeat != 0) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(repeat);
            }
            animator.addUpdateListener(a -> state.setValue(color ? (Object) ColorOps.fromArgb((Integer) a.getAnimatedValue()) : a.getAnimatedValue()));
            animator.start();
        }

        @Override
        public void onRemembered() {
            if (pending != null) {
                pending.run();
                pending = null;
            }
        }

        @Override
        public void onForgotten() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        public void onAbandoned() {
        }
    }
}
