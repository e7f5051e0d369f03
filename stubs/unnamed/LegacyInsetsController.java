// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20 (renamed): system bars through the decor view's system UI flags (below API 30).
package unnamed;

import android.view.View;
import android.view.Window;

public class LegacyInsetsController extends ResultBase {
    public final Window window;
    public final ViewWrapper view;

    public LegacyInsetsController(Window window, ViewWrapper view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public void hideSystemBars() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Only adds the sticky immersive flag, where androidx also clears SYSTEM_UI_FLAG_IMMERSIVE for
     * this behavior.
     */
    @Override
    public void setTransientBarsBehavior() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
