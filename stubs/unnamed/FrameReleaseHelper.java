// Stand-in for media3's VideoFrameReleaseHelper (renamed), the part a frame-rate change reaches: the content frame rate, handed to the output Surface (API 30+).
package unnamed;

import android.os.Build;
import android.view.Surface;

public class FrameReleaseHelper {
    public float frameRate = -1f;
    public Surface surface;
    /** The rate last given to the surface; 0 when none. */
    public float surfaceFrameRate;

    /** Gives the surface the current frame rate when it changed (or when forced). */
    public void update(boolean forceUpdate) {
        float rate = frameRate == -1f ? 0f : frameRate;
        if (surface == null || Build.VERSION.SDK_INT < 30 || (!forceUpdate && rate == surfaceFrameRate)) {
            return;
        }
        surfaceFrameRate = rate;
        surface.setFrameRate(rate, Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE);
    }
}
