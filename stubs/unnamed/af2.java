// Stand-in for media3's spherical OrientationListener.Listener under its short name (af2): told the device orientation matrix and roll.
package unnamed;

public interface af2 {
    void a(float[] deviceOrientationMatrix, float roll);
}
