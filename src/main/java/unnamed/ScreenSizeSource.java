/*
 * Resolves to a square size whose sides both equal the larger of the display's pixel width and
 * height, read from the context's resources on each call and returned without suspending. Two
 * instances are equal exactly when their contexts are equal.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenSizeSource implements SizeResolver {
    public final Context context;

    public ScreenSizeSource(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // For example, a 1080 by 2400 display resolves to 2400 by 2400, so rotating the screen
        // does not change the result.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        PixelDimension px = new PixelDimension(max);
        return new PixelSize(px, px);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ScreenSizeSource) {
            Context otherContext = ((ScreenSizeSource) other).context;
            if (Intrinsics.areEqual(this.context, otherContext)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }
}
