package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

/** Receives the link scrape's JSON from a finished page and hands it to JsonLinkParser on the main thread. */
public final class LinkScrapeCallback implements ValueCallback<String> {
    public final BrowserController controller;
    public final WebView view;
    public final int tabId;

    public LinkScrapeCallback(BrowserController controller, WebView view, int tabId) {
        this.controller = controller;
        this.view = view;
        this.tabId = tabId;
    }

    @Override
    public final void onReceiveValue(String json) {
        this.controller.mainHandler.post(new JsonLinkParser(this.controller, this.view, this.tabId, json));
    }
}
