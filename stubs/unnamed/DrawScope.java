// Stand-in for Compose ui.graphics.drawscope's DrawScope (renamed; also ro0 in callers): draws on an android Canvas in a node's bounds.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Offsets and sizes are Compose's packed floats (x or width in the high 32 bits, y or height in the
 * low 32, as Offset.java packs them); colors are ColorOps longs; style null or DefaultSingleton
 * fills, a StrokeStyle strokes.
 */
public final class DrawScope implements Density {
    public final Canvas canvas;
    public final int width;
    public final int height;
    private final Density density;
    public final LayoutDirection layoutDirection;

    public DrawScope(Canvas canvas, int width, int height, Density density, LayoutDirection layoutDirection) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** The canvas, transform and clip of this scope. */
    public DrawContext getDrawContext() {
        return new DrawContext(this);
    }

    /** The drawing area as a packed Size. */
    public long getSize() {
        return pack(width, height);
    }

    /** getSize under the name the checkbox drawing calls. */
    public long size() {
        return getSize();
    }

    /** drawRoundRect with Kotlin's default-argument mask (bit 1: topLeft zero; alpha 1); cornerRadius packs x and y; style is a DrawStyle or a FloatHolder stroke width. */
    public static void drawRoundRectPart(DrawScope scope, long color, long topLeft, long size, long cornerRadius, Object style, int mask) {
        scope.drawRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, x(cornerRadius), 1f, styleOf(style));
    }

    /** drawPath with Kotlin's default-argument mask (alpha 1); style as in drawRoundRectPart. */
    public static void drawPath(DrawScope scope, PathHandle path, long color, Object style, int mask) {
        scope.drawPath(path.path, color, 1f, styleOf(style));
    }

    private static DrawStyle styleOf(Object style) {
        return style instanceof FloatHolder ? new StrokeStyle(((FloatHolder) style).value, 4f, 0, 0, 0) : (DrawStyle) style;
    }

    public long getCenter() {
        return pack(width / 2f, height / 2f);
    }

    @Override
    public float getDensity() {
        return density.getDensity();
    }

    @Override
    public float getFontScale() {
        return density.getFontScale();
    }

    private static Paint paint(long color, float alpha, DrawStyle style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorOps.toArgb(color));
        if (alpha < 1f) {
            paint.setAlpha(Math.round(paint.getAlpha() * Math.max(0f, alpha)));
        }
        if (style instanceof StrokeStyle) {
            StrokeStyle stroke = (StrokeStyle) style;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
            paint.setStrokeCap(stroke.cap == 1 ? Paint.Cap.ROUND : stroke.cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
            paint.setStrokeJoin(stroke.join == 1 ? Paint.Join.ROUND : stroke.join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
        }
        return paint;
    }

    public void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style) {
        canvas.drawRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), paint(color, alpha, style));
    }

    public void drawRoundRect(long color, long topLeft, long size, float cornerRadius, float alpha, DrawStyle style) {
        canvas.drawRoundRect(new RectF(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size)), cornerRadius, cornerRadius, paint(color, alpha, style));
    }

    public void drawCircle(long color, float radius, long center, float alpha, DrawStyle style) {
        canvas.drawCircle(x(center), y(center), radius, paint(color, alpha, style));
    }

    /** cap: 0 butt, 1 round, 2 square. */
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, float alpha) {
        Paint paint = paint(color, alpha, new StrokeStyle(strokeWidth, 4f, cap, 0, 0));
        canvas.drawLine(x(start), y(start), x(end), y(end), paint);
    }

    /** Angles in degrees, 0 at 3 o'clock, clockwise. */
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, DrawStyle style) {
        canvas.drawArc(new RectF(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size)), startAngle, sweepAngle, useCenter, paint(color, alpha, style));
    }

    public void drawPath(Path path, long color, float alpha, DrawStyle style) {
        canvas.drawPath(path, paint(color, alpha, style));
    }

    /** Draws block in a canvas rotated by degrees around pivot. */
    public void rotate(float degrees, long pivot, Runnable block) {
        canvas.save();
        canvas.rotate(degrees, x(pivot), y(pivot));
        block.run();
        canvas.restore();
    }
}
