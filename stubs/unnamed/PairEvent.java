// Stand-in for media3's ExoPlayerImpl onVideoSizeChanged event lambda (renamed): tells a Player.Listener the new video size.
package unnamed;

public final class PairEvent implements ObjectConsumer {
    /** A WeightedPair (media3's VideoSize). */
    public final Object videoSize;

    public PairEvent(Object videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void a(Object listener) {
        ((Payload) listener).onVideoSizeChanged(videoSize);
    }
}
