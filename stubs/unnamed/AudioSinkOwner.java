// Stand-in for media3's audio sink as its output sees it (renamed): its state and the listener told of changes.
package unnamed;

public final class AudioSinkOwner {
    public StateListener listener;
    public SinkState state;
}
