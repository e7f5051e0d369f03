// Stand-in for Compose ui.node's ComposeUiNode (renamed): u is its Companion, which holds the node constructor (see Defaults).
package unnamed;

public final class c70 {
    public static final NodeConstructor u = NodeConstructor.INSTANCE;

    private c70() {
    }
}
