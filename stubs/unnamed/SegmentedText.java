// Stand-in for a renamed Compose text internal: styled runs and the text they cover.
package unnamed;

import java.util.List;

public class SegmentedText {
    public final List segments;
    public final Object text;

    public SegmentedText(List segments, Object text) {
        this.segments = segments;
        this.text = text;
    }
}
