package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A job on the torrent repository's scope. Kind 1: stores the UI language chosen ("zh" when the
 * Chinese table is on, else "en"), which MainActivity reads back at start.
 */
public final class ToggleAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final TorrentRepository host;
    public final boolean enabled;
    public final byte kind;

    public ToggleAction(TorrentRepository host, boolean enabled, Continuation continuation, byte kind) {
        this.host = host;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (this.kind != 1) {
            throw new IllegalStateException("ToggleAction kind " + this.kind);
        }
        this.host.contentStore.put("language", this.enabled ? "zh" : "en");
        return Unit.INSTANCE;
    }
}
