// Stand-in for media3's video renderer surface hook (renamed): takes the SurfaceView the video goes to, with its configuration.
package unnamed;

import android.view.SurfaceView;

public interface SurfaceRenderer {
    void attach(SurfaceView view, RenderConfig config);
}
