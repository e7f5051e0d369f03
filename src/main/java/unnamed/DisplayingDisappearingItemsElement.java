/*
 * Modifier element that creates and updates a DisplayingDisappearingItemsNode tied to one
 * LayoutItemAnimator. createDefault gives a fresh node the animator. updateNode moves an attached
 * node to a different animator and rewires the back-references so that only the current animator
 * points at the node. Equality uses the animator's identity, and the hash uses its hashCode.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends AbstractConfigHolder {
    public final LayoutItemAnimator animator;

    public DisplayingDisappearingItemsElement(LayoutItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final Config createDefault() {
        DisplayingDisappearingItemsNode node = new DisplayingDisappearingItemsNode();
        node.animator = animator;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        return animator == ((DisplayingDisappearingItemsElement) other).animator;
    }

    @Override
    public final void updateNode(Config node) {
        DisplayingDisappearingItemsNode config = (DisplayingDisappearingItemsNode) node;
        // the animator is only swapped while the node is attached
        if (!Checks.areEqual(config.animator, animator) && config.node.isAttached) {
            // The old animator is reset and has its link to the node cleared before the new
            // animator takes the node, so the two never reference it at the same time.
            LayoutItemAnimator oldAnimator = config.animator;
            oldAnimator.reset();
            oldAnimator.displayingNode = null;
            animator.displayingNode = config;
            config.animator = animator;
        }
    }

    @Override
    public final int hashCode() {
        return animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + animator + ")";
    }
}
