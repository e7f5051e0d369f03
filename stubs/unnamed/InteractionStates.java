// Stand-in for Compose foundation's FocusInteractionKt (collectIsFocusedAsState; renamed holder).
package unnamed;

public final class InteractionStates {
    private InteractionStates() {
    }

    /** interactionSource.collectIsFocusedAsState(): true while the component has focus. */
    public static StateHolder collectFocused(InteractionSource source, ScopeState composer, int changed) {
        return source.focused;
    }
}
