// Stand-in for media3's offload stream-event callback (renamed): bound to the offloaded audio output it serves.
package unnamed;

public final class OffloadTracker {
    public final Object output;

    public OffloadTracker(Object output) {
        this.output = output;
    }
}
