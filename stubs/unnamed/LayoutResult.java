// Stand-in for Compose ui.layout's MeasureResult (renamed; also MeasuredLayout, MeasureOutcome, MeasureResult in callers).
package unnamed;

import java.util.Map;

public interface LayoutResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren();
}
