// Stand-in for a renamed Compose ui.node internal: an edit applied to one modifier node.
package unnamed;

public interface NodeChainEditor {
    void apply(Config node);
}
