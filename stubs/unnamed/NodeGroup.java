// Stand-in for a renamed document-tree node with children (as commonmark's Node's child list): its first child.
package unnamed;

public abstract class NodeGroup extends ChildNode {
    public ChildNode firstChild;
}
