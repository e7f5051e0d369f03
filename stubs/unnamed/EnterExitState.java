// Stand-in for Compose animation's EnterExitState (renamed): the states of a content's enter/exit transition, in this order.
package unnamed;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
