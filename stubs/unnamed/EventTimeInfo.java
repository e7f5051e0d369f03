// Stand-in for media3's AnalyticsListener.EventTime (renamed): when and where an event happened.
package unnamed;

public final class EventTimeInfo {
    public final long realtimeMs;

    public EventTimeInfo(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
