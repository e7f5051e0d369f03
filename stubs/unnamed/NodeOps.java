// Stand-in for Compose ui.node's ComposeUiNode.Companion under the names FileRow uses: the node constructor and setters (see Defaults, NodeSetter).
package unnamed;

public final class NodeOps {
    public static final NodeFactory create = NodeConstructor.INSTANCE;
    public static final NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetter.SET_LOCALS;
    public static final NodeSetter setKeyHash = NodeSetter.SET_HASH;
    public static final NodeSetter afterKeyHash = NodeSetter.APPLY_HASH;
    public static final NodeSetter setModifier = NodeSetter.SET_MODIFIER;

    private NodeOps() {
    }
}
