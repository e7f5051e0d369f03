// Stand-in for media3's video output configuration (renamed) that goes with a SurfaceView.
package unnamed;

public class RenderConfig {
}
