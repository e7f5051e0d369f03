// Stand-in for media3's SphericalGLSurfaceView (renamed): the surface texture it renders to and the players' listeners told of a new Surface.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class TextureSurfaceView {
    /** A static the library reads first (its instance count). */
    public static int counter;
    public SurfaceTexture texture;
    public Surface surface;
    /** The players' listeners (AudioState) that get the new Surface. */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public TextureSurfaceView() {
        counter++;
    }
}
