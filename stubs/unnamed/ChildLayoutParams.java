// Stand-in for RecyclerView.LayoutParams (renamed): margins plus the decoration insets of the child.
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
