// Stand-in for media3 ui's PlayerView.ComponentListener (renamed): told of a new video size.
package unnamed;

public interface VideoUi {
    /** videoSize is a WeightedPair (media3's VideoSize). */
    void onVideoSize(Object videoSize);
}
