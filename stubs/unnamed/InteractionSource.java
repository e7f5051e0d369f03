// Stand-in for Compose foundation's MutableInteractionSource (renamed; the code also names it ToggleState, which elsewhere is ToggleableState): the focus and press state of a component.
package unnamed;

public class InteractionSource {
    /** collectIsFocusedAsState: true while the component has focus. */
    public final StateHolder focused = MathUtil.mutableStateOf(Boolean.FALSE);
}
