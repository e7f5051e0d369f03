// Stand-in for Compose ui.graphics' AndroidImageBitmap (renamed): an android Bitmap and its ImageBitmapConfig (0 Argb8888, 1 Alpha8).
package unnamed;

import android.graphics.Bitmap;

public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getConfig() {
        return bitmap.getConfig() == Bitmap.Config.ALPHA_8 ? 1 : 0;
    }
}
