// Stand-in for media3's Format (renamed; the base of the full-named Format): the fields of a track's format that callers read.
package unnamed;

public class TrackFormat {
    /** sampleMimeType. */
    public String p;
    /** language. */
    public String d;
    /** codecs. */
    public String l;
    /** width and height, -1 when unknown. */
    public int w = -1;
    public int x = -1;
    /** channelCount, -1 when unknown. */
    public int J = -1;
    /** label. */
    public String b;
}
