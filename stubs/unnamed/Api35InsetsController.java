// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (renamed): as Impl30 (API 35+).
package unnamed;

import android.view.Window;

public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, ViewWrapper view) {
        super(window, view);
    }
}
