// Stand-in for androidx.window's WindowMetrics (renamed): a window's bounds in pixels and its density.
package unnamed;

import android.graphics.Rect;

public final class ContextComponent {
    public final Rect bounds;
    public final float density;

    public ContextComponent(Rect bounds, float density) {
        this.bounds = new Rect(bounds);
        this.density = density;
    }

    public ContextComponent(RectInfo bounds, float density) {
        this(bounds.toRect(), density);
    }
}
