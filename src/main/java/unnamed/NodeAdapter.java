/*
 * Creates BoundNode instances tied to receiver. On update it rebinds an existing node to this
 * receiver and hands over the node's value at once if the node is attached.
 */
package unnamed;

final class NodeAdapter extends AbstractConfigHolder {

    public final Receiver receiver;

    public NodeAdapter(Receiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Config createDefault() {
        return new BoundNode(receiver);
    }

    @Override
    public final void update(Config data) {
        BoundNode node = (BoundNode) data;
        node.receiver = receiver;
        if (node.attached) {
            receiver.accept(node.value);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof NodeAdapter) {
            // Equality is receiver identity, which matches hashCode since both use the same
            // receiver.
            return this.receiver == ((NodeAdapter) obj).receiver;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.receiver.hashCode();
    }
}
