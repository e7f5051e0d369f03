// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (renamed), which WindowInsetsControllerCompat holds: the view the controller acts on.
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
