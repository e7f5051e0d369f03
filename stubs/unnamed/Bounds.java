// Stand-in for Compose ui.geometry's Rect (renamed): left, top, right, bottom in pixels.
package unnamed;

public class Bounds {
    public final float left, top, right, bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Rect.translate(Offset): the Offset packs x's float bits in the high 32 bits and y's in the low. */
    public Bounds translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >>> 32)), dy = Float.intBitsToFloat((int) offset);
        return new Bounds(left + dx, top + dy, right + dx, bottom + dy);
    }
}
