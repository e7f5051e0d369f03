// Stand-in for androidx.core's ViewCompat (renamed): setOnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void onApplyInsets(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }
}
