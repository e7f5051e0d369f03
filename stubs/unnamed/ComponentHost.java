// Stand-in for media3's ExoPlayerImplInternal (renamed): its playback-thread handler and the player's listener dispatch.
package unnamed;

public class ComponentHost {
    public HandlerWrapper handler;
    public NoAudioTimer dispatcher;
}
