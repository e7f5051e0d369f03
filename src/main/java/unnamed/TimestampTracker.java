package unnamed;

public final class TimestampTracker {
    public final TimeSource timeSource;
    public long lastStreamProgress;
    public long lastStreamAt;
    public long lastTotalBytes;
    public long lastProgressAt;

    public TimestampTracker(TimeSource timeSource) {
        this.timeSource = timeSource;

        // -1 marks that there is no previous value yet. The first values come from two separate
        // timeSource.now() calls and can differ.
        lastTotalBytes = -1L;
        lastProgressAt = ((Number) timeSource.now()).longValue();
        lastStreamProgress = -1L;
        lastStreamAt = ((Number) timeSource.now()).longValue();
    }
}
