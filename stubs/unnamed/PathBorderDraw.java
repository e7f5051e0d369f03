// Stand-in for Compose foundation's border draw block for a generic outline (renamed): draws the cached border bitmap at the path's bounds.
package unnamed;

import android.graphics.Paint;

public final class PathBorderDraw implements Callback {
    private final Bounds bounds;
    private final Ref image;
    private final long imageSize;
    private final TintFilter tint;

    public PathBorderDraw(Bounds bounds, Ref image, long imageSize, TintFilter tint) {
        this.bounds = bounds;
        this.image = image;
        this.imageSize = imageSize;
        this.tint = tint;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        Paint paint = new Paint();
        if (tint != null) {
            paint.setColorFilter(tint.toFilter());
        }
        draw.canvas.save();
        draw.canvas.translate(bounds.left, bounds.top);
        android.graphics.Bitmap bitmap = ((BitmapImage) image.value).bitmap;
        draw.canvas.drawBitmap(bitmap, new android.graphics.Rect(0, 0, (int) (imageSize >> 32), (int) imageSize),
                new android.graphics.Rect(0, 0, (int) (imageSize >> 32), (int) imageSize), paint);
        draw.canvas.restore();
        return UnitValue.VALUE;
    }
}
