// Stand-in for Compose foundation's LazyListState (renamed), what scrollToItem touches: the scroll position, the prefetch session and the layout node to measure again.
package unnamed;

public class LayoutHolder implements ScrollableState {
    public final PositionState positionState = new PositionState();
    public final InputSession inputSession = new InputSession();
    public LayoutNode layoutNode;
}
