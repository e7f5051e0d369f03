// Stand-in for RecyclerView's LayoutManager (renamed), what an OrientationHelper (ChildEdgeCalculator) reads: the laid-out size and the paddings of its RecyclerView.
package unnamed;

import android.view.View;

public class LayoutHelper {
    public final View view;
    public int width;
    public int height;

    public LayoutHelper(View view) {
        this.view = view;
        this.width = view.getWidth();
        this.height = view.getHeight();
    }

    public int paddingStart() {
        return view.getPaddingStart();
    }

    public int paddingTop() {
        return view.getPaddingTop();
    }

    public int paddingEnd() {
        return view.getPaddingEnd();
    }

    public int paddingBottom() {
        return view.getPaddingBottom();
    }
}
