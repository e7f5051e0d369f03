package unnamed;

import android.webkit.JavascriptInterface;

/**
 * The `garsatro` object that each tab's pages see (BrowserController adds it to every WebView):
 * the in-page .torrent fetch reports through torrentResult, the video probe through media.
 * Both are called on WebView's JavaScript thread.
 */
public final class TabRequest {
    public final BrowserController controller;
    public final int tabId;

    public TabRequest(BrowserController controller, int tabId) {
        this.controller = controller;
        this.tabId = tabId;
    }

    /** The page's answer to a same-site .torrent fetch: {"t":token,"r":{...}} or {"t":token,"err":...}. */
    @JavascriptInterface
    public final void torrentResult(String json) {
        this.controller.onTorrentResult(json);
    }

    /** The video probe's answer: {"r":[url,...]}; recorded on the main thread. */
    @JavascriptInterface
    public final void media(String json) {
        BrowserController controller = this.controller;
        controller.mainHandler.post(new DispatchTask(controller, this, json, (byte) 3));
    }
}
