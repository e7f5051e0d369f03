// Stand-in for media3's DefaultAudioSink.OnRoutingChangedListenerApi24 (renamed): an AudioTrack's routing listener; changes are handled on its handler.
package unnamed;

public final class RoutingListener {
    /** The handler the change is handled on (a Handler). */
    public final Object handler;
    /** The sink's listener; a change is dropped when it is null. */
    public Object callback;
    /** A ContextHolder whose content is the AudioOutput. */
    public final Object owner;

    public RoutingListener(Object handler, Object owner, Object callback) {
        this.handler = handler;
        this.owner = owner;
        this.callback = callback;
    }
}
