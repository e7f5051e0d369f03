// Stand-in for Compose foundation's LazyListScrollPosition (renamed): the first visible item and its offset.
package unnamed;

public final class PanelState {
    public int index;
    public int scrollOffset;
}
