// Stand-in for androidx.activity's BackEventCompat.Api34Impl (renamed): reads an android.window.BackEvent.
package unnamed;

import android.window.BackEvent;

public final class BackEventReader {
    public static final BackEventReader INSTANCE = new BackEventReader();

    private BackEventReader() {
    }

    public float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    public float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }
}
