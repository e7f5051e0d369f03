// Stand-in for media3's SphericalGLSurfaceView renderer: the touch pitch and yaw matrices (touchPitchMatrix, touchYawMatrix), the pitch (touchPitch), the device roll (deviceRoll) and the view clicks go to (clickTarget).
package unnamed;

public class SphericalRenderer {
    public final float[] touchPitchMatrix = new float[16];
    public final float[] touchYawMatrix = new float[16];
    public float touchPitch;
    public float deviceRoll;
    public android.view.View clickTarget;
}
