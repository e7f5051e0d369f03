// Stand-in for media3's DrmSessionManager (renamed; the first commit calls it MetricsSession, a name the build's PlayerId holds): readied for a player's playback thread, prepared and released by the source that holds it.
package unnamed;

import android.os.Looper;

public interface DrmSessionManager {
    void setPlayer(Looper playbackLooper, MetricsSession playerId);

    void prepare();

    void release();
}
