package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Completion callbacks of RSS item downloads, one body per kind.
 * Kind 12 (openItem): when the download started, marks the item seen; then tells [onDone] the result.
 */
public final class RejectCallback implements Function1 {
    public final RssRepository rss;
    public final String feedId;
    public final String itemId;
    public final Function1 onDone;
    public final byte kind;

    public RejectCallback(RssRepository rss, String feedId, String itemId, Function1 onDone, byte kind) {
        this.rss = rss;
        this.feedId = feedId;
        this.itemId = itemId;
        this.onDone = onDone;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ok) {
        switch (this.kind) {
            case 12: {
                if ((Boolean) ok) {
                    this.rss.markSeen(this.feedId, this.itemId);
                }
                this.onDone.invoke(ok);
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("RejectCallback kind " + this.kind);
        }
    }
}
