/*
 * Singleton whose apply method forwards a view to ViewSupport.applyTo.
 */
package unnamed;

import android.view.View;

public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    public final void apply(View view) {
        ViewSupport.applyTo(view);
    }
}
