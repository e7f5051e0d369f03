/*
 * Config holder whose nodes are SubscriptionNodes tied to one owner. createDefault builds a node
 * carrying the owner; updateNode reassigns an existing node's owner and reports the change through
 * MathUtil.notifyChange. Two refs are equal only when they hold the identical owner instance, and
 * hashCode is the owner's.
 */
package unnamed;

public final class SubscriptionRef extends AbstractConfigHolder {
    public final SubscriptionOwner owner;

    public SubscriptionRef(SubscriptionOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Config createDefault() {
        SubscriptionNode node = new SubscriptionNode();
        node.owner = owner;
        return node;
    }

    @Override
    public final void updateNode(Config node) {
        SubscriptionNode n = (SubscriptionNode) node;
        n.owner = owner;
        MathUtil.notifyChange(n);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SubscriptionRef)) return false;

            SubscriptionOwner otherOwner = ((SubscriptionRef) o).owner;
            if (this.owner != otherOwner) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
