package unnamed;

import java.util.ArrayList;

/** A parsed HLS media playlist: the segments, the init-section URL (or null), and whether ENDLIST was seen. */
public final class TrackList {
    public ArrayList segments = new ArrayList();
    public String initSegmentUrl;
    public boolean endList;
}
