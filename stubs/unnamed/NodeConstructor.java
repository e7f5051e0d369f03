// Stand-in for Compose ui.node's ComposeUiNode.Constructor (renamed; also c80, NodeFactory in callers): makes a LayoutNode.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeConstructor implements NodeFactory {
    public static final NodeConstructor INSTANCE = new NodeConstructor();

    private NodeConstructor() {
    }

    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
