// Stand-in for Coil's ImageRequest.Builder (renamed): starts from existing options in a context.
package unnamed;

import android.content.Context;

public final class ImageOptionsBuilder {
    public final ImageOptions options;
    public final Context context;

    public ImageOptionsBuilder(ImageOptions options, Context context) {
        this.options = options;
        this.context = context;
    }
}
