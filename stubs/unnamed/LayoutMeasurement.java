// Stand-in for Compose ui.layout's MeasureResult under the name SizedSpan gives it (renamed): width (getState), height, alignment lines, the placement (release) and the rulers (getFormat).
package unnamed;

import java.util.Map;

public interface LayoutMeasurement {
    int getHeight();

    /** The width. */
    int getState();

    /** The alignment lines. */
    Map getTrackMap();

    /** placeChildren. */
    void release();

    /** The rulers block, or null. */
    Callback getFormat();
}
