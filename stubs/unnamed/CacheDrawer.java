// Stand-in for Compose ui.graphics.drawscope's CanvasDrawScope (renamed): draws on the canvas its params hold; the border draws its mask bitmap through it.
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class CacheDrawer {
    public final DrawParams params = new DrawParams();
    public final DrawState context = new DrawState(params);

    public long getSize() {
        return params.size;
    }

    public long getCenter() {
        return DrawScope.pack(DrawScope.x(params.size) / 2f, DrawScope.y(params.size) / 2f);
    }

    /** drawRect with the mask of the border's mask pass (blend mode Clear): clears the rectangle. */
    public static void drawRectDefault(CacheDrawer scope, long color, long topLeft, long size, int mask) {
        Paint paint = new Paint();
        paint.setColor(ColorOps.toArgb(color));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        float left = DrawScope.x(topLeft), top = DrawScope.y(topLeft);
        scope.params.canvas.nativeCanvas().drawRect(left, top, left + DrawScope.x(size), top + DrawScope.y(size), paint);
    }

    /** drawPath(path, brush, alpha, style): a null style fills. */
    public static void drawPathDefault(CacheDrawer scope, PaintCommand path, Brush brush, float alpha, DrawStyle style, int mask) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorOps.toArgb(brush.color));
        if (style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((StrokeStyle) style).width);
        }
        scope.params.canvas.nativeCanvas().drawPath(path.path, paint);
    }
}
