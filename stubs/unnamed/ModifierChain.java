// Stand-in for Compose ui.node's NodeChain (renamed): the head and tail of a layout node's modifier nodes.
package unnamed;

public class ModifierChain {
    public Config head = new Config();
    public Config tail = new ChainTail();

    /** Links node in just before the tail (a modifier's then, as FilterUtil adds its filter node); gives the chain. */
    public ModifierChain then(Config node) {
        Config last = tail.parent == null ? head : tail.parent;
        last.child = node;
        node.parent = last;
        node.child = tail;
        tail.parent = node;
        return this;
    }
}
