// Stand-in for media3 ui's DefaultTimeBar (renamed), what its scrubber animator updates: the scrubber scale and the bounds redrawn.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ProgressView extends View {
    public float progress;
    public final Rect bounds = new Rect();

    public ProgressView(Context context) {
        super(context);
    }
}
