// Stand-in for Compose ui.node's TailModifierNode (renamed): the sentinel at the end of a modifier chain.
package unnamed;

public class ChainTail extends Config {
}
