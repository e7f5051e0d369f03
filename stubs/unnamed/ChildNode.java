// Stand-in for a renamed document-tree node (as commonmark's Node): its next sibling, and accept(visitor).
package unnamed;

public abstract class ChildNode {
    public ChildNode next;

    public abstract void accept(Visitor visitor);
}
