// Stand-in for Compose foundation's SelectableInfo (renamed): one selectable text, its layout and raw handle offsets.
package unnamed;

public final class TrackReader {
    public final long id;
    public final int startOffset;
    public final int endOffset;
    public final TextLayoutHolder layout;

    public TrackReader(long id, int startOffset, int endOffset, TextLayoutHolder layout) {
        this.id = id;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.layout = layout;
    }

    /** anchorForOffset. */
    public EndPoint anchorAt(int offset) {
        return new EndPoint(offset, id);
    }
}
