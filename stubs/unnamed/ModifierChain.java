// Stand-in for Compose ui.node's NodeChain (renamed): the head and tail of a layout node's modifier nodes.
package unnamed;

public class ModifierChain {
    public Config head = new Config();
    public Config tail = new ChainTail();
}
