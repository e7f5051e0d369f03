// Stand-in for a renamed Compose text internal: cuts a buffer's styled runs.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TextSegments {
    /** The buffer's runs that start before end (absolute); from and to are unused options. */
    public static List split(TextBuffer buffer, Object from, int end, Object to) {
        ArrayList<Segment> head = new ArrayList<>();
        for (Segment segment : buffer.segments) {
            if (segment.start < end) {
                head.add(segment);
            }
        }
        return head;
    }
}
