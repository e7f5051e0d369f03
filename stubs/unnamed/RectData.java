// Stand-in for Compose ui.unit's IntRect (renamed): an integer rectangle.
package unnamed;

public final class RectData {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectData(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
