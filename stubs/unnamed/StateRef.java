// Stand-in for a renamed Compose modifier node that keeps a state updated with each value and the LocalContext of the layout node it is attached to (SwitchFunction kind 2).
package unnamed;

public class StateRef {
    /** The layout node the node is attached to; its composition locals are read through it. */
    public LayoutNode node;
    public Updater state;

    /** What the node's state does with a value and the context. */
    public interface Updater {
        void update(Value value, Object context);
    }
}
