package unnamed;

/**
 * What to do with a page's answer to a same-site .torrent fetch (null when it timed out or could
 * not be read): with the file's bytes, add them (FetchTask kind 1); otherwise fetch the URL
 * ourselves (the FetchTask kind 0 made for it). Both run on a "browser-torrent" thread, never on
 * the UI thread.
 */
public final class TorrentResultHandler implements Callback {
    public final BrowserController controller;
    public final String url;
    public final String host;
    public final boolean autoOpen;
    public final FetchTask fallback;

    public TorrentResultHandler(BrowserController controller, String url, String host, boolean autoOpen, FetchTask fallback) {
        this.controller = controller;
        this.url = url;
        this.host = host;
        this.autoOpen = autoOpen;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object input) {
        TorrentResult result = (TorrentResult) input;
        Runnable task;
        if (result != null && !StringUtils2.H0(result.b64)) {
            String finalUrl = StringUtils2.H0(result.url) ? this.url : result.url;
            task = new FetchTask(this.controller, result.b64, finalUrl, this.url, this.host, this.autoOpen, (byte) 1);
        } else {
            task = this.fallback;
        }
        Thread thread = new Thread(task, "browser-torrent");
        thread.setDaemon(true);
        thread.start();
        return kotlin.Unit.INSTANCE;
    }
}
