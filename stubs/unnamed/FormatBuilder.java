// Stand-in for media3's Format.Builder (renamed): the fields a Format is built from.
package unnamed;

public class FormatBuilder {
    public String id;
    public String language;
    public String label;
    public String sampleMimeType;
    public int cueReplacement;
    /** Format.OFFSET_SAMPLE_RELATIVE is Long.MAX_VALUE. */
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
