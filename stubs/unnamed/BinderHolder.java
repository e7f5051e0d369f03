// Stand-in for Compose ui's SubcomposeLayoutState (renamed): the slot reuse policy and the state of the layout node it is bound to.
package unnamed;

public class BinderHolder {
    public SlotPolicy policy;
    public NodeState state;

    public BinderHolder(SlotPolicy policy) {
        this.policy = policy;
    }

    public NodeState requireState() {
        if (state == null) {
            throw new IllegalArgumentException("SubcomposeLayoutState is not attached to SubcomposeLayout");
        }
        return state;
    }
}
