// Stand-in for a renamed node of a linked tree (ChainHead extends it): its first child, next sibling, and the visit of itself.
package unnamed;

public abstract class ChainNode {
    public ChainNode firstChild;
    public ChainNode next;

    public abstract void visitAll(NodeVisitor visitor);
}
