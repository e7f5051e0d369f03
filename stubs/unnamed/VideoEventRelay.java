// Stand-in for media3's VideoRendererEventListener.EventDispatcher (renamed): the listener its events go to.
package unnamed;

public final class VideoEventRelay {
    public final Object listener;

    public VideoEventRelay(Object listener) {
        this.listener = listener;
    }
}
