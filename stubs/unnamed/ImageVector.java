// Stand-in for Compose ui.graphics.vector's ImageVector (renamed; also jf1 in callers): filled paths in a viewport, drawn scaled to a size.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import java.util.ArrayList;
import java.util.List;

public final class ImageVector {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tint;
    public final boolean autoMirror;
    final ArrayList<List> paths = new ArrayList<>();
    final ArrayList<Object> fills = new ArrayList<>();

    ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, boolean autoMirror) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = tint;
        this.autoMirror = autoMirror;
    }

    /** Draws the paths scaled into width x height; a specified tint replaces every fill color. */
    public void draw(Canvas canvas, int width, int height, long tintColor, boolean rtl) {
        canvas.save();
        if (autoMirror && rtl) {
            canvas.translate(width, 0);
            canvas.scale(-1, 1);
        }
        canvas.scale(width / viewportWidth, height / viewportHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        long effectiveTint = ColorOps.isSpecified(tintColor) ? tintColor : tint;
        if (ColorOps.isSpecified(effectiveTint)) {
            paint.setColorFilter(new PorterDuffColorFilter(ColorOps.toArgb(effectiveTint), PorterDuff.Mode.SRC_IN));
        }
        for (int i = 0; i < paths.size(); i++) {
            Path path = new Path();
            float[] pen = new float[6];
            for (Object node : paths.get(i)) {
                ((PathNode) node).applyTo(path, pen);
            }
            Object fill = fills.get(i);
            // When a fill is anything but a Length, null included, this stub paints the path
            // opaque black; Compose's vector painter draws no fill for a null fill brush.
            paint.setColor(fill instanceof Length ? ColorOps.toArgb(((Length) fill).value) : 0xFF000000);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
