// Stand-in for androidx.window's WindowMetricsCalculator (renamed): the bounds of an Activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowMetricsCalculator {
    Rect getWindowBounds(Activity activity);
}
