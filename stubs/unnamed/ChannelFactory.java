// Stand-in for a renamed library factory (by kind) that a ChannelConfig keeps; create is kotlinx.coroutines' Channel(capacity, ...) with its default mask.
package unnamed;

public final class ChannelFactory {
    public final byte kind;

    public ChannelFactory(byte kind) {
        this.kind = kind;
    }
    /** kotlinx.coroutines' Channel(capacity, onBufferOverflow, onUndeliveredElement) with its default-argument mask: bit 2 = SUSPEND on overflow, bit 4 = no undelivered handler. */
    public static kotlinx.coroutines.channels.Channel create(int capacity, int defaults, kotlin.jvm.functions.Function1 onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, (defaults & 4) != 0 ? null : onUndeliveredElement);
    }
}
