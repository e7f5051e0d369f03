/*
 * A named session that, on API 31 and above, holds a media-metrics LogSessionId starting at
 * LOG_SESSION_ID_NONE, read through a synchronized getter; PRELOAD is a shared instance named
 * "preload".
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    public static final MetricsSession PRELOAD;
    public final String id;
    public final SessionIdHolder metrics;

    static {
        new MetricsSession("");
        MetricsSession PRELOAD_ = new MetricsSession("preload");
        PRELOAD = PRELOAD_;
    }

    public MetricsSession(String id) {
        this.id = id;
        SessionIdHolder metrics;
        // Below API 31 the holder stays null, because LogSessionId only exists from that level.
        if (Build.VERSION.SDK_INT >= 31) {
            metrics = new SessionIdHolder();
            metrics.sessionId = LogSessionId.LOG_SESSION_ID_NONE;
        } else {
            metrics = null;
        }
        this.metrics = metrics;
    }

    public final synchronized LogSessionId getLogSessionId() {
        LogSessionId sessionId;
        SessionIdHolder metrics = this.metrics;
        // getClass() serves as a null check, so this getter may only be called on API 31 or
        // higher.
        metrics.getClass();
        sessionId = metrics.sessionId;
        return sessionId;
    }
}
