package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A job on the torrent repository's scope. Kind 1: stores the UI language chosen ("zh" when the
 * Chinese table is on, else "en"), which MainActivity reads back at start.
 * Kinds 12 and 13: the browser panel's two tab buttons (ComposeLambda 1); a tap shows the first
 * list (12) or the second (13) by writing showSecond.
 * Kind 29: ComposeLambda 3's size observer; writes each measured size into showSecond, the size state.
 */
public final class ToggleAction implements Function2, Callback, Function0 {
    public final TorrentRepository host;
    public final boolean enabled;
    public final byte kind;
    public final State showSecond;

    public ToggleAction(State showSecond, byte kind) {
        this.host = null;
        this.enabled = false;
        this.showSecond = showSecond;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return invoke(null);
    }

    @Override
    public Object invoke(Object size) {
        ((StateHolder) this.showSecond).setValue(this.kind == 29 ? size : this.kind == 13);
        return Unit.INSTANCE;
    }

    public ToggleAction(TorrentRepository host, boolean enabled, Continuation continuation, byte kind) {
        this.host = host;
        this.enabled = enabled;
        this.kind = kind;
        this.showSecond = null;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (this.kind != 1) {
            throw new IllegalStateException("ToggleAction kind " + this.kind);
        }
        return this.host.contentStore.clearStringSuspending(this.enabled ? "zh" : "en", (Continuation) continuation);
    }
}
