// Stand-in for Compose ui.semantics' SemanticsNode (renamed), the part read here: its layout node.
package unnamed;

public class NodeProps {
    public final LayoutNode layoutNode;

    public NodeProps(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }
}
