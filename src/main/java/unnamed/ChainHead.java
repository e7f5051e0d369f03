package unnamed;

/**
 * Passes the visitor on to each node of its chain.
 */
public final class ChainHead extends ChainNode {
    @Override
    public final void visitAll(NodeVisitor visitor) {
        ChainNode node = this.firstChild;
        while (node != null) {
            // The next node is read before the visit, so a node that unlinks itself does not cut
            // the walk short.
            ChainNode next = node.next;
            node.visitAll(visitor);
            node = next;
        }
    }
}
