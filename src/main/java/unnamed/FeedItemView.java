/*
 * Abstract base View that also implements ViewBehavior; subclasses pass a Context, and
 * DEFAULT_VALUE is fixed at zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class FeedItemView extends View implements ViewBehavior {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected FeedItemView(final Context context) {
        super(context);
    }
}
