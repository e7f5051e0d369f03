// Stand-in for Compose ui.node's SemanticsModifierNode (renamed; ScrollingNode implements it): a node that adds semantics, and whether its own merge into a parent is skipped (isTransparent).
package unnamed;

public interface ModifierNode {
    boolean isTransparent();

    void applySemantics(SemanticsReceiver receiver);
}
