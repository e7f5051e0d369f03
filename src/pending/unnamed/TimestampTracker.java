package unnamed;

public final class TimestampTracker {
    public final f31 timeSource;
    public long prevPosition;
    public long firstPosition;
    public long prevTimestamp;
    public long firstTimestamp;

    public TimestampTracker(az2 timeSource) {
        this.timeSource = timeSource;

        // -1 marks that there is no previous value yet. The first values come from two separate
        // timeSource.b() calls and can differ.
        prevTimestamp = -1L;
        firstTimestamp = ((Number) timeSource.b()).longValue();
        prevPosition = -1L;
        firstPosition = ((Number) timeSource.b()).longValue();
    }
}
