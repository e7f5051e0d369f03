// Stand-in for a renamed Compose text internal: an edit buffer starting at baseOffset, its styled runs and its cursor.
package unnamed;

public class TextBuffer {
    public final StringBuilder text = new StringBuilder();
    public final java.util.ArrayList<Segment> segments = new java.util.ArrayList<>();
    public int baseOffset;
    public int cursor;

    public int offsetOf(CaretAnchor anchor) {
        return anchor.offset;
    }

    /** Moves the cursor to a position relative to baseOffset, clamped to the text. */
    public void seek(int position) {
        cursor = Math.max(0, Math.min(position, text.length()));
    }
}
