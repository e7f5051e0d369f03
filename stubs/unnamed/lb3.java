// Stand-in for media3's SphericalGLSurfaceView renderer under its short name (lb3): the touch pitch and yaw matrices (e, f), the pitch (g), the device roll (h) and the view clicks go to (k).
package unnamed;

public class lb3 {
    public final float[] e = new float[16];
    public final float[] f = new float[16];
    public float g;
    public float h;
    public android.view.View k;
}
