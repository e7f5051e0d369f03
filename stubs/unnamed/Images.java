// Stand-in for Compose ui.graphics' ImageBitmap(width, height, config) factory (renamed holder).
package unnamed;

import android.graphics.Bitmap;

public final class Images {
    /** config 1 is Alpha8, any other an Argb8888 bitmap. */
    public static BitmapImage create(int width, int height, int config) {
        return new BitmapImage(Bitmap.createBitmap(width, height, config == 1 ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888));
    }
}
