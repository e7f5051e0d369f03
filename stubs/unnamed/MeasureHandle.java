// Stand-in for Compose ui.graphics' AndroidPathMeasure (renamed): an android.graphics.PathMeasure.
package unnamed;

import android.graphics.PathMeasure;

public final class MeasureHandle {
    public final PathMeasure measure = new PathMeasure();

    /** PathMeasure.getSegment from start to stop (lengths along the path) into dest, starting with a moveTo. */
    public boolean extract(float start, float stop, PathHandle dest) {
        return measure.getSegment(start, stop, dest.path, true);
    }
}
