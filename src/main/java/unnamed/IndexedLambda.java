package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Row formatters that number an item by its place in a full list; the kind picks the row. */
public final class IndexedLambda implements Function1 {
    public final List all;
    public final byte kind;

    public IndexedLambda(List all, byte kind) {
        this.all = all;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 11: {
                // list_iptv_channels: "#N name [group]", N the channel's place in the whole
                // playlist (what play_iptv_channel's "#N" takes).
                Channel channel = (Channel) value;
                String group = channel.group;
                return "#" + (this.all.indexOf(value) + 1) + " " + channel.name
                        + (group == null || group.trim().isEmpty() ? "" : " [" + group + "]");
            }
            default:
                throw new IllegalStateException("IndexedLambda kind " + this.kind);
        }
    }
}
