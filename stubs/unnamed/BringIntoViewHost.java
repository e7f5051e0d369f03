// Stand-in for Compose foundation's BringIntoViewResponderNode (renamed): finds the bounds a child asks to show, for its ScrollHost.
package unnamed;

public class BringIntoViewHost {
    public final ScrollHost scrollHost;

    public BringIntoViewHost(ScrollHost scrollHost) {
        this.scrollHost = scrollHost;
    }

    /** The requested bounds: what the supplier gives, else the node's own bounds; null when the node is detached. */
    public static Bounds targetBounds(BringIntoViewHost host, MeasuredNode node, kotlin.jvm.functions.Function0 supplier) {
        if (node == null || !node.currentState().attached) {
            return null;
        }
        Object given = null;
        if (supplier != null) {
            given = supplier.invoke();
        }
        return given instanceof Bounds ? (Bounds) given : ResultBase.fromBounds(node.bounds);
    }
}
