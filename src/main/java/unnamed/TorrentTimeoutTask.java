package unnamed;

/** Posted 20 s after a page was asked to fetch a .torrent: kind 0 ends the wait with no result (the payload holds only the token). */
public final class TorrentTimeoutTask implements Runnable {
    public final BrowserController controller;
    public final String payload;
    public final byte kind;

    public TorrentTimeoutTask(BrowserController controller, String payload, byte kind) {
        this.controller = controller;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.controller.onTorrentResult(this.payload);
    }
}
