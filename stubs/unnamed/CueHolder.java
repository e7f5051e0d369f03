// Stand-in for media3's Cue.Builder (renamed): the text, alignment and placement a cue is built with.
package unnamed;

public class CueHolder {
    public CharSequence text = "";
    public android.text.Layout.Alignment alignment;
    public float line = Float.MIN_VALUE;
    public float position = Float.MIN_VALUE;
    public float size = Float.MIN_VALUE;

    public SubtitleCue build() {
        return new SubtitleCue(text, alignment, line, position, size);
    }
}
