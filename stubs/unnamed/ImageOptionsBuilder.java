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

    /** data: what to load (a URL string, Uri or File); kept as the built request's key. */
    public Object c;
    /** The transition factory (CrossfadeTransitionFactory: crossfade). */
    public Object f_2;

    /** build(): the request for c in this context; the parts the stand-in loader does not read stay unset. */
    public ImageOptions a() {
        return new ImageOptions(context, c, null, android.graphics.Bitmap.Config.ARGB_8888, null, null, null, null, true, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
