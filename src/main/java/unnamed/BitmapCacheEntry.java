/*
 * Immutable holder pairing a bitmap with a metadata map and a caller-supplied integer size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapCacheEntry {

    public final Bitmap bitmap;

    public final Map metadata;

    public final int size;

    public BitmapCacheEntry(Bitmap bitmap, Map map, int i2) {
        this.bitmap = bitmap;
        this.metadata = map;
        this.size = i2;
    }
}
