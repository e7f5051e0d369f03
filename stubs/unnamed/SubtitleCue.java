// Stand-in for media3's Cue (renamed): a cue's text and where it goes (line and position as fractions, text alignment, size), Float.MIN_VALUE or null where unset.
package unnamed;

public final class SubtitleCue {
    public final CharSequence text;
    public final android.text.Layout.Alignment alignment;
    public final float line;
    public final float position;
    public final float size;

    public SubtitleCue(CharSequence text, android.text.Layout.Alignment alignment, float line, float position, float size) {
        this.text = text;
        this.alignment = alignment;
        this.line = line;
        this.position = position;
        this.size = size;
    }
}
