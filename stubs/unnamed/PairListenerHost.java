// Stand-in for media3's VideoRendererEventListener holder (renamed): the listener told of a new video size.
package unnamed;

public class PairListenerHost {
    /** Told of a new video size (a WeightedPair). */
    public interface PairListener {
        void onPair(Object videoSize);
    }

    public PairListener pairListener;
}
