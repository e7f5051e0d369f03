// Stand-in for media3's spherical OrientationListener.Listener: told the device orientation matrix and roll.
package unnamed;

public interface DeviceOrientationListener {
    void onOrientationChange(float[] deviceOrientationMatrix, float roll);
}
