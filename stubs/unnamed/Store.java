// Stand-in for Compose animation-core's Transition.TransitionAnimationState (renamed): the animated value of one deferred animation; as the stand-in's animations do, it takes the target at once.
package unnamed;

public class Store {
    public final StateHolder state;
    public MotionSpec spec;

    public Store(Object initial) {
        this.state = new StateHolder(initial);
    }

    /** updateInitialAndTargetValue (while seeking). */
    public void putWithKey(Object initial, Object target, MotionSpec spec) {
        this.spec = spec;
        state.setValue(target);
    }

    /** updateTargetValue. */
    public void put(Object target, MotionSpec spec) {
        this.spec = spec;
        state.setValue(target);
    }
}
