// Stand-in for Compose's EditingBuffer (renamed): text, selection and composition being edited.
package unnamed;

public final class EditBuffer {
    public final Object text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditBuffer(CharSequence text, long selection) {
        this.text = new GapText(text.toString());
        this.selectionStart = TextSpanRange.startOf(selection);
        this.selectionEnd = TextSpanRange.endOf(selection);
    }

    /** The composition range, or null when there is none. */
    public TextSpanRange composition() {
        return compositionStart < 0 ? null : new TextSpanRange(RangePacking.pack(compositionStart, compositionEnd));
    }
}
