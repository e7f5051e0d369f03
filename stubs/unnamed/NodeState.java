// Stand-in for Compose ui's LayoutNodeSubcompositionsState (renamed): a subcompose layout node's slots (by slot id) with the parent context, reuse policy and the index the next measure pass starts from.
package unnamed;

import java.util.LinkedHashMap;

public class NodeState {
    public final LayoutNode node;
    public SlotPolicy policy;
    public ParentContext context;
    /** The key of the measure pass. */
    public String key = "";
    /** The slots measured in the current pass, by slot id, in order. */
    public final LinkedHashMap<Object, Object> slots = new LinkedHashMap<>();
    public int currentIndex;

    public NodeState(LayoutNode node, SlotPolicy policy) {
        this.node = node;
        this.policy = policy;
    }

    /** A new measure pass starts at the first slot. */
    public void reset() {
        currentIndex = 0;
    }

    /** Drops the slots past the policy's limit of retained ones (all of them when force). */
    public void refresh(boolean force) {
        int keep = force ? 0 : policy == null ? slots.size() : Math.min(slots.size(), currentIndex + policy.maxSlotsToRetainForReuse());
        int index = 0;
        for (java.util.Iterator<Object> keys = slots.keySet().iterator(); keys.hasNext(); index++) {
            keys.next();
            if (index >= keep) {
                keys.remove();
            }
        }
    }
}
