// Stand-in for media3's ExoPlayerImpl.ComponentListener (renamed): the player whose events it forwards.
package unnamed;

public class AudioState {
    public StateOwner player;
}
