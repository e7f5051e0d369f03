// Stand-in for the renamed Modifier.Node a NodeAdapter creates: its receiver, whether it is attached, and the value it holds.
package unnamed;

public class BoundNode extends Config {
    public Receiver receiver;
    public boolean attached;
    public Object value;

    public BoundNode(Receiver receiver) {
        this.receiver = receiver;
    }
}
