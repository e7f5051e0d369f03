// Stand-in for Compose ui's ContentCaptureEvent (renamed): one node appearing or disappearing.
package unnamed;

public final class AppearEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final Object structure;

    public AppearEvent(int id, long timestamp, EventType type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
