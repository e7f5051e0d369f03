// Stand-in for androidx.window's WindowBoundsCalculator (renamed): the current bounds of an Activity's window.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class BoundsProvider {
    private static final BoundsProvider INSTANCE = new BoundsProvider();

    private BoundsProvider() {
    }

    public static BoundsProvider current() {
        return INSTANCE;
    }

    public Rect boundsOf(Activity activity) {
        return new Rect(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
