// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (renamed): system bars through the platform's WindowInsetsController (API 30+).
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class Api30InsetsController extends ResultBase {
    public final Window window;
    public final ViewWrapper view;

    public Api30InsetsController(Window window, ViewWrapper view) {
        this.window = window;
        this.view = view;
    }

    /**
     * This stub always hides all system bars; the androidx hide takes a type mask.
     */
    @Override
    public void hideSystemBars() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void setTransientBarsBehavior() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
