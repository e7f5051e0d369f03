// Stand-in for a renamed library configuration object that DefaultChannelHolder builds once: its factory and a mode.
package unnamed;

public final class ChannelConfig {
    public final ChannelFactory factory;
    public final byte mode;

    public ChannelConfig(ChannelFactory factory, byte mode) {
        this.factory = factory;
        this.mode = mode;
    }
}
