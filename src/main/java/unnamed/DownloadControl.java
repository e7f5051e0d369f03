package unnamed;

/**
 * The flags a running HTTP download's worker checks between reads: cancelled (stop and mark the
 * item), paused (stop, keep the .part file) and finished (stop without any change).
 */
public final class DownloadControl {
    public volatile boolean cancelled;
    public volatile boolean paused;
    public volatile boolean finished;
}
