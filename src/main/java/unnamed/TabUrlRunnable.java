package unnamed;

/** Tab jobs with a URL, posted to the main thread, by kind: 0 a video request was seen, record it. */
public final class TabUrlRunnable implements Runnable {
    public final BrowserController controller;
    public final int tabId;
    public final String url;
    public final byte kind;

    public TabUrlRunnable(BrowserController controller, int tabId, String url, byte kind) {
        this.controller = controller;
        this.tabId = tabId;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.recordMediaCandidate(this.tabId, this.url);
                return;
            default:
                throw new IllegalStateException("TabUrlRunnable kind " + this.kind);
        }
    }
}
