// Stand-in for Compose foundation's MutableInteractionSource (renamed; the code also names it ToggleState, which elsewhere is ToggleableState, and ChannelHost): the focus and press state of a component, and the interactions it emits.
package unnamed;

public class InteractionSource {
    /** collectIsFocusedAsState: true while the component has focus. */
    public final StateHolder focused = MathUtil.mutableStateOf(Boolean.FALSE);
    /** interactions: what the component emits (a press, ...), to whoever collects them. */
    public final kotlinx.coroutines.flow.MutableSharedFlow interactions = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16,
            kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
}
