// Stand-in for Compose ui's SemanticsOwner (renamed): the root of a host view's node tree.
package unnamed;

public final class SemanticsOwner {
    public final LayoutNode root;

    public SemanticsOwner(LayoutNode root) {
        this.root = root;
    }

    public LayoutNode root() {
        return root;
    }
}
