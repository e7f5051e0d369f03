/*
 * Float rectangle that callers change in place: intersect clips it to another rectangle, offset
 * shifts it by a packed x/y pair, and isEmpty reports whether any area is left. All four edges
 * start at zero, so a new instance is empty until assigned.
 */
package unnamed;

/** Mutable float rectangle. */
public final class MutableRect {
  public float left = 0.0F;
  public float top = 0.0F;
  public float right = 0.0F;
  public float bottom = 0.0F;

  /**
   * Keeps the overlap of both rectangles; for example (0,0,10,10) with (5,5,20,20) becomes
   * (5,5,10,10). Disjoint inputs leave left at or past right, which isEmpty reports.
   */
  public void intersect(float left, float top, float right, float bottom) {
    this.left = Math.max(left, this.left);
    this.top = Math.max(top, this.top);
    this.right = Math.min(right, this.right);
    this.bottom = Math.min(bottom, this.bottom);
  }

  public boolean isEmpty() {
    // Zero width or height counts as empty, as does an inverted rectangle.
    return left >= right || top >= bottom;
  }

  /** Moves the rectangle by an offset packed as two float bit patterns (x high, y low). */
  public void offset(long offset) {
    // The shift and int cast keep the upper 32 bits as the x float's bit pattern; the mask keeps
    // the lower 32 bits for y.
    float x = Float.intBitsToFloat((int) (offset >> 32));
    float y = Float.intBitsToFloat((int) (offset & 4294967295L));
    left += x;
    top += y;
    right += x;
    bottom += y;
  }

  @Override
  public String toString() {
    return "MutableRect(" + FloatFormatter.format(left) + ", "
            + FloatFormatter.format(top) + ", " + FloatFormatter.format(right) + ", "
            + FloatFormatter.format(bottom) + ')';
  }
}
