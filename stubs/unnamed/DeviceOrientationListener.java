// Stand-in for media3's spherical OrientationListener.Listener (once under the short name af2, onOrientationChange once a): told the device orientation matrix and roll.
package unnamed;

public interface DeviceOrientationListener {
    void onOrientationChange(float[] deviceOrientationMatrix, float roll);
}
