// Stand-in for Compose animation-core's Transition (updateTransition; renamed): a target state, the state it runs from, and the values it animates.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

public final class StateTransition {
    /** Transition.targetState; a state, so its readers recompose when it moves. */
    public final StateHolder targetState;
    private final StateHolder current;
    private int running;

    StateTransition(Object initialState) {
        targetState = new StateHolder(initialState);
        current = new StateHolder(initialState);
    }

    /** Transition.currentState: the state the transition runs from; it becomes the target once every value has arrived. */
    public Object currentState() {
        return current.getValue();
    }

    /** Transition.segment: the initial and target states of the running change. */
    public TransitionSegment segment() {
        return new TransitionSegment(current.getValue(), targetState.getValue());
    }

    void moveTo(Object target) {
        if (kotlin.jvm.internal.Intrinsics.areEqual(targetState.getValueUntracked(), target)) {
            return;
        }
        targetState.setValue(target);
        // When no value has anything to animate, the transition arrives at once (after this composition).
        new Handler(Looper.getMainLooper()).post(this::settleIfIdle);
    }

    private void settleIfIdle() {
        if (running == 0) {
            current.setValue(targetState.getValueUntracked());
        }
    }

    /** One animated value of a transition; its animator stops when the call site leaves the composition. */
    static final class Value implements RememberObserver {
        final StateTransition transition;
        final StateHolder state;
        Object target;
        private ValueAnimator animator;

        Value(StateTransition transition, Object initialValue) {
            this.transition = transition;
            this.state = new StateHolder(initialValue);
            this.target = initialValue;
        }

        void animateTo(Object next, int durationMillis, Converter converter) {
            target = next;
            if (animator != null) {
                animator.cancel();
            }
            float[] from = (float[]) converter.toVector(state.getValueUntracked());
            float[] to = (float[]) converter.toVector(next);
            ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
            running.setDuration(durationMillis);
            running.addUpdateListener(a -> {
                float fraction = (Float) a.getAnimatedValue();
                float[] vector = new float[to.length];
                for (int i = 0; i < vector.length; i++) {
                    vector[i] = from[i] + (to[i] - from[i]) * fraction;
                }
                state.setValue(converter.convertFromVector.invoke(vector));
            });
            running.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    if (animator == running) {
                        animator = null;
                    }
                    if (--transition.running == 0) {
                        transition.current.setValue(transition.targetState.getValueUntracked());
                    }
                }
            });
            animator = running;
            transition.running++;
            running.start();
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            if (animator != null) {
                animator.cancel();
            }
        }

        @Override
        public void onAbandoned() {
        }
    }
}
