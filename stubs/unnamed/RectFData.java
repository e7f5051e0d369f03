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

    /** Rect.overlaps(other). */
    public boolean h(RectFData other) {
        return right > other.left && other.right > left && bottom > other.top && other.bottom > top;
    }

    /** Rect.center, packed as an Offset (x's float bits high, y's low). */
    public long c() {
        return ((long) Float.floatToRawIntBits((left + right) / 2f) << 32) | (Float.floatToRawIntBits((top + bottom) / 2f) & 0xFFFFFFFFL);
    }

    /** Rect.contains(offset). */
    public boolean a(long offset) {
        float x = Float.intBitsToFloat((int) (offset >>> 32)), y = Float.intBitsToFloat((int) offset);
        return x >= left && x < right && y >= top && y < bottom;
    }
}
