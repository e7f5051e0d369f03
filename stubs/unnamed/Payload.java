// Stand-in for media3's Player.Listener (renamed): the listener type that ListenerSet events are sent to.
package unnamed;

public interface Payload {
    /** Player.Listener.onVideoSizeChanged; videoSize is a WeightedPair (media3's VideoSize). */
    default void onVideoSizeChanged(Object videoSize) {
    }
}
