// Stand-in for media3's AudioBecomingNoisyManager (renamed): whether its receiver is registered.
package unnamed;

public class PlaybackController {
    public boolean enabled;
}
