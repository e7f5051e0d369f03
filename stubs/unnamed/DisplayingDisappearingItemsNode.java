// Stand-in for Compose foundation's DisplayingDisappearingItemsNode (renamed): the node that draws a lazy layout's disappearing items, with its animator.
package unnamed;

public class DisplayingDisappearingItemsNode extends Config {
    public LayoutItemAnimator animator;
}
