// Stand-in for Compose ui.node's SemanticsModifierNode (renamed): a modifier node that adds semantics properties.
package unnamed;

public interface SemanticsContributor {
    boolean clearsDescendants();

    boolean mergesDescendants();

    void applyTo(SemanticsReceiver receiver);
}
