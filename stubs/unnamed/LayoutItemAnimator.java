// Stand-in for Compose foundation's LazyLayoutItemAnimator (renamed), what its node element touches: the node drawing the disappearing items, and reset.
package unnamed;

public class LayoutItemAnimator {
    public DisplayingDisappearingItemsNode displayingNode;
    /** The item animations in progress, by key. */
    public final java.util.HashMap<Object, Object> animations = new java.util.HashMap<>();

    /** A shifted item's placeable (index) follows the scroll: recorded against the item's key. */
    public void animate(int placeableIndex, Object key) {
        animations.put(key, placeableIndex);
    }

    /** Drops every animation in progress. */
    public void reset() {
        animations.clear();
    }
}
