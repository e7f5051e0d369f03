// Stand-in for Compose foundation's LazyListState (renamed; only its nested-prefetch lambda, PlayerFactory kind 1, reads it): state is its scroll position.
package unnamed;

public final class ChatPanel {
    public final PanelState state = new PanelState();
}
