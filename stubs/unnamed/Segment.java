// Stand-in for a renamed Compose text internal: a run of text from start (absolute) with its value and style (null: none).
package unnamed;

public class Segment {
    public final int start;
    public final Object value;
    public final Integer style;
    /** Where a Segment is an MP4 track (ChunkSeekMap): its sample table. */
    public SegmentIndex table;

    public Segment(int start, Object value, Integer style) {
        this.start = start;
        this.value = value;
        this.style = style;
    }
}
