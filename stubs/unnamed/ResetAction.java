// Stand-in for Compose material3's container-drawing lambdas (renamed, merged by kind): kind 3 fills the shape with the color the ref reads.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetAction implements Function1 {
    public final RoundedShape shape;
    public final ObserverRef ref;
    public final byte kind;

    public ResetAction(RoundedShape shape, ObserverRef ref, byte kind) {
        this.shape = shape;
        this.ref = ref;
        this.kind = kind;
    }

    /** Kind 11 (TorrentActionCoroutine.removeTorrent): the test of a TorrentEntry, true for the entry of hash. */
    public String hash;
    public TorrentInfo meta;

    public ResetAction(String hash, TorrentInfo meta, byte kind) {
        this.shape = null;
        this.ref = null;
        this.hash = hash;
        this.meta = meta;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 3: {
                DrawScope draw = (DrawScope) scope;
                long color = ((Color) ref.get()).value;
                draw.drawRoundRect(color, 0L, draw.getSize(), shape.radiusPx(draw.width, draw.height, draw), 1f, null);
                return Unit.INSTANCE;
            }
            case 11:
                return ((TorrentEntry) scope).hash.equals(this.hash);
            default:
                throw new IllegalStateException("ResetAction kind " + this.kind);
        }
    }
}
