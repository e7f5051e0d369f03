// Stand-in for Compose ui's CompositionLocalConsumerModifierNode.currentValueOf (renamed holder).
package unnamed;

public final class LocalValues {
    /** The value of local in the composition locals of the layout node the modifier node is attached to. */
    public static Object current(StateRef node, LocalKey local) {
        return node.node.locals.get(local);
    }
}
