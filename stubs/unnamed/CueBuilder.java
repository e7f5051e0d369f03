// Stand-in for media3's WebvttCueParser.WebvttCueInfoBuilder (renamed): a WebVTT cue's text and settings (line, position, size as percentages, align), built into a Cue.Builder.
package unnamed;

public class CueBuilder {
    public CharSequence text = "";
    public float line = Float.MIN_VALUE;
    public float position = Float.MIN_VALUE;
    public float size = Float.MIN_VALUE;
    /** start, center, end, left, right; null for the default (center). */
    public String align;

    public CueHolder build() {
        CueHolder holder = new CueHolder();
        holder.text = text;
        holder.line = line;
        holder.position = position;
        holder.size = size;
        holder.alignment = "start".equals(align) || "left".equals(align) ? android.text.Layout.Alignment.ALIGN_NORMAL
                : "end".equals(align) || "right".equals(align) ? android.text.Layout.Alignment.ALIGN_OPPOSITE : android.text.Layout.Alignment.ALIGN_CENTER;
        return holder;
    }
}
