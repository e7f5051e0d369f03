// Stand-in for Compose ui.node's ComposeUiNode setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier, ...; renamed).
package unnamed;

import kotlin.jvm.functions.Function2;

/** invoke(node, value) writes one property of a LayoutNode; the kind picks which. Also spelled jc, HashSetter, KeyHashSetter in callers. */
public final class NodeSetter implements Function2 {
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter((byte) 0);
    public static final NodeSetter SET_LOCALS = new NodeSetter((byte) 1);
    public static final NodeSetter SET_HASH = new NodeSetter((byte) 2);
    public static final NodeSetter SET_MODIFIER = new NodeSetter((byte) 3);
    /** Runs once on a new node (Compose's init step after the key hash); nothing to do here. */
    public static final NodeSetter APPLY_HASH = new NodeSetter((byte) 4);

    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object nodeArg, Object value) {
        LayoutNode node = (LayoutNode) nodeArg;
        switch (kind) {
            case 0:
                node.measurePolicy = (IntrinsicMeasurePolicy) value;
                break;
            case 1:
                node.locals = (LocalMap) value;
                break;
            case 2:
                node.compositeKeyHash = (Integer) value;
                break;
            case 3:
                node.setModifier((UiModifier) value);
                break;
            default:
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
