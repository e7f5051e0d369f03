// Stand-in for Compose ui.geometry's Rect (renamed): a float rectangle.
package unnamed;

public final class RectFData {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectFData(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
