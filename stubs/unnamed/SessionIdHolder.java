// Stand-in for media3's BackgroundThreadStateHandler (renamed): a value kept for the playback thread (secondary) and the application thread (primary).
package unnamed;

public class SessionIdHolder {
    public Object primaryThread;
    public Object secondaryThread;
    public Object primaryId;
    public Object secondaryId;
    /** media3 PlayerId.LogSessionIdApi31's logSessionId: MetricsSession keeps it under this same name. */
    public android.media.metrics.LogSessionId sessionId;
}
