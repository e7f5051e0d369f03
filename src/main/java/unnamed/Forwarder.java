package unnamed;

/**
 * A pending request of one browser tab: the tab it came from and the handler that gets its
 * result (the browser's in-page .torrent fetch registers one per token).
 */
public final class Forwarder {
    public final int tabId;
    public final Callback delegate;
    /** The same handler, under the name BrowserController reads. */
    public final Callback b;

    public Forwarder(int tabId, Callback delegate) {
        this.tabId = tabId;
        this.delegate = delegate;
        this.b = delegate;
    }
}
