// Stand-in for RecyclerView's OrientationHelper (renamed): child and layout edges along one axis.
package unnamed;

import android.view.View;

public abstract class AxisHelper {
    /** Total space at the last layout; Integer.MIN_VALUE when there was none. */
    public int lastTotalSpace = Integer.MIN_VALUE;

    public abstract int getStart();

    public abstract int getEnd();

    public abstract int getTotalSpace();

    public abstract int getChildStart(View child);

    public abstract int getChildEnd(View child);

    public abstract int getChildSize(View child);
}
