// Stand-in for media3's DefaultAnalyticsCollector (renamed): its media-period queue tracker and the player it watches.
package unnamed;

public class RequestContext {
    /** The MediaPeriodQueueTracker (queue, playing, reading and current period ids). */
    public HttpRequest request;
    public StateOwner owner;
}
