// Stand-in for Compose animation's graphics-layer block of an enter/exit transition (renamed): the layer's alpha animation with the transition and the enter and exit it reads.
package unnamed;

public final class TransitionAnimation {
    /** The deferred alpha animation, or null when the layer does not animate. */
    public final StateRef textAnimation;
    public final TransitionState targetState;
    public final EnterSpec focusCapture;
    public final ExitSpec visibilityCallback;

    public TransitionAnimation(StateRef textAnimation, TransitionState targetState, EnterSpec focusCapture, ExitSpec visibilityCallback) {
        this.textAnimation = textAnimation;
        this.targetState = targetState;
        this.focusCapture = focusCapture;
        this.visibilityCallback = visibilityCallback;
    }
}
