// Stand-in for Compose animation-core's Transition (renamed), what its deferred animations read: whether it is seeking and its current segment (initial and target state).
package unnamed;

public class TransitionState {
    public final StateHolder targetValue;
    private Object currentState;
    public boolean seeking;

    public TransitionState(Object initial) {
        this.currentState = initial;
        this.targetValue = new StateHolder(initial);
    }

    /** Transition.isSeeking. */
    public boolean isActive() {
        return seeking;
    }

    public Object getCurrentState() {
        return currentState;
    }

    /** Transition.segment: the current entry, whose matches(initial, target) is isTransitioningTo. */
    public ObjectPair getSegment() {
        return currentEntry();
    }

    /** The segment from the current state to the target, as a pair. */
    public ObjectPair currentEntry() {
        return new ObjectPair(currentState, targetValue.getValue());
    }
}
