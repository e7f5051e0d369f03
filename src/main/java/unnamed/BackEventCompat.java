/*
 * Copies the four values of a platform back-gesture event (touch X, touch Y, progress and swipe
 * edge) into immutable fields through BackEventReader.INSTANCE, and prints them in a
 * brace-delimited form.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        BackEventReader reader = BackEventReader.INSTANCE;
        float gesture = reader.getTouchX(backEvent);
        float swipeEdge = reader.getTouchY(backEvent);
        float touchX = reader.getProgress(backEvent);
        int touchY2 = reader.getSwipeEdge(backEvent);
        // The locals follow the reader's call order, not their names: gesture holds touch X,
        // swipeEdge holds touch Y and touchX holds progress.
        this.touchX = gesture;
        this.touchY = swipeEdge;
        this.progress = touchX;
        this.swipeEdge = touchY2;
    }

    @Override
    public final String toString() {
        return StringBuilderOps.closeWithInt(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }
}
