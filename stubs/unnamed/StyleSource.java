// Stand-in for a renamed Compose text internal: the styled runs that follow an edit, and the text after them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StyleSource {
    public final List<Segment> segments;
    public final Object rest;

    public StyleSource(List<Segment> segments, Object rest) {
        this.segments = segments;
        this.rest = rest;
    }

    /** The following runs, given the style the text before them ends with (unused here). */
    public List segmentsFrom(Integer precedingStyle) {
        return new ArrayList<>(segments);
    }

    public Object tail() {
        return rest;
    }
}
