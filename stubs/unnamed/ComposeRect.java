// Stand-in for Compose ui.geometry's Rect (renamed; a Bounds): left, top, right, bottom in pixels, with value equality.
package unnamed;

/**
 * Prints Rect(l, t, r, b) with full floats; Compose's Rect prints Rect.fromLTRB with one decimal
 * each.
 */
public final class ComposeRect extends Bounds {
    public ComposeRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComposeRect)) {
            return false;
        }
        ComposeRect r = (ComposeRect) other;
        return Float.compare(left, r.left) == 0 && Float.compare(top, r.top) == 0
                && Float.compare(right, r.right) == 0 && Float.compare(bottom, r.bottom) == 0;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(left) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(right)) * 31 + Float.hashCode(bottom);
    }

    @Override
    public String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
