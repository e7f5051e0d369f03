// Stand-in for a renamed Compose modifier node that keeps a state updated with each value and the LocalContext of the layout node it is attached to (SwitchFunction kind 2); also, in TransitionModifier, animation-core's Transition.DeferredAnimation.
package unnamed;

public class StateRef {
    /** The layout node the node is attached to; its composition locals are read through it. */
    public LayoutNode node;
    public Updater state;

    /** As Transition.DeferredAnimation (TransitionModifier's size and offset animations): the parent transition's holder and the animation made by the first animate. */
    public StateOwner transition;
    public DelegatedState data;

    /** DeferredAnimation.animate: the animation of targetValueByState(state) with the spec transitionSpec(segment) gives; a later call takes the new functions. */
    public DelegatedState animate(Callback transitionSpec, Callback targetValueByState) {
        if (data == null) {
            Store store = new Store(targetValueByState.invoke(transition.state.getCurrentState()));
            // Each animated value measures the layout that reads it again.
            store.onChange = node != null ? node::invalidate : null;
            data = new DelegatedState(transition, store, transitionSpec, targetValueByState);
        }
        data.keyFn = transitionSpec;
        data.valueFn = targetValueByState;
        return data;
    }

    /** What the node's state does with a value and the context. */
    public interface Updater {
        void update(Value value, Object context);
    }
}
