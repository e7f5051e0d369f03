// Stand-in for androidx.window's WindowMetricsCalculator (renamed): the bounds of an Activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface iw2 {
    Rect getWindowBounds(Activity activity);
}
