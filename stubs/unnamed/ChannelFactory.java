// Stand-in for a renamed library factory (by kind) that a ChannelConfig keeps.
package unnamed;

public final class ChannelFactory {
    public final byte kind;

    public ChannelFactory(byte kind) {
        this.kind = kind;
    }
}
