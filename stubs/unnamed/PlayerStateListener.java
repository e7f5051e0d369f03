// Stand-in for the text-field state's own listener lambdas (renamed; PlayerState calls them StateListener, the build's audio-sink listener): kinds 1-3 over a PlayerState; nothing invokes them.
package unnamed;

public final class PlayerStateListener {
    public final PlayerState state;
    public final byte kind;

    public PlayerStateListener(PlayerState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }
}
