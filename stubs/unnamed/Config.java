// Stand-in for Compose ui's Modifier.Node (renamed): a node of a modifier chain with its kind bits and links.
package unnamed;

public class Config {
    public int kindSet;
    public int aggregateChildKindSet;
    public Config parent;
    public Config child;
    /** Modifier.Node.node: the node itself (a delegate's is its delegating node). */
    public Config node = this;
    public boolean isAttached;

    /** Modifier.Node.onReset: what a node clears when it is reused; a plain node keeps nothing to clear. */
    public void reset() {
    }
}
