// Stand-in for a renamed library callback that takes a decoded Bitmap.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSink {
    void deliver(Bitmap bitmap);
}
