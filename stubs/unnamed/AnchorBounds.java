// Stand-in for Compose ui.unit's IntRect as a menu's anchor (renamed): left, top, right, bottom in pixels.
package unnamed;

public final class AnchorBounds {
    public final int left, top, right, bottom;

    public AnchorBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
