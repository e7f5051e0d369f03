// Stand-in for Compose foundation's RoundedCornerShape / RectangleShape / CircleShape (renamed): the outline a background, border or clip follows.
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundedShape {
    public static final RoundedShape RECTANGLE = new RoundedShape(0f, 0);
    public static final RoundedShape CIRCLE = new RoundedShape(0f, 50);

    /** Corner radius in dp, or (when percent > 0) a percentage of the smaller side. */
    public final float radiusDp;
    public final int percent;

    public RoundedShape(float radiusDp, int percent) {
        this.radiusDp = radiusDp;
        this.percent = percent;
    }

    public static RoundedShape roundedCorner(float radiusDp) {
        return new RoundedShape(radiusDp, 0);
    }

    public float radiusPx(int width, int height, Density density) {
        if (percent > 0) {
            return Math.min(width, height) * percent / 100f;
        }
        return Math.min(radiusDp * density.getDensity(), Math.min(width, height) / 2f);
    }

    public Path path(int width, int height, Density density, float inset) {
        Path path = new Path();
        float radius = Math.max(0f, radiusPx(width, height, density) - inset);
        path.addRoundRect(new RectF(inset, inset, width - inset, height - inset), radius, radius, Path.Direction.CW);
        return path;
    }

    /** Shape.createOutline: a rectangle, or a rounded rectangle with this shape's corner radius, of size (a packed Size). */
    public ResultBase createOutline(long size, LayoutDirection layoutDirection, Density density) {
        float width = DrawScope.x(size), height = DrawScope.y(size);
        float radius = radiusPx((int) width, (int) height, density);
        if (radius <= 0f) {
            return new ViewStateWrapper(new ComposeRect(0f, 0f, width, height));
        }
        long corner = DrawScope.pack(radius, radius);
        return new ImageShape(new ImageRect(0f, 0f, width, height, corner, corner, corner, corner));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedShape && ((RoundedShape) other).radiusDp == radiusDp && ((RoundedShape) other).percent == percent;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radiusDp) * 31 + percent;
    }
}
