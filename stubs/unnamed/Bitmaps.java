// Stand-in for Compose ui.graphics' ImageBitmap.asAndroidBitmap() (renamed holder).
package unnamed;

public final class Bitmaps {
    public static android.graphics.Bitmap toBitmap(BitmapImage image) {
        return image.bitmap;
    }
}
