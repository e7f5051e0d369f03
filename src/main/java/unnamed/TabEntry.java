package unnamed;

import android.webkit.WebView;

/** One browser tab: its id, its WebView (replaced when the renderer crashes) and its page state. */
public final class TabEntry {
    public final int id;
    /** The same id, under the name JsonLinkParser reads. */
    public final int tabId;
    public WebView webView;
    public PageState state;

    public TabEntry(int id, WebView webView, PageState state) {
        this.id = id;
        this.tabId = id;
        this.webView = webView;
        this.state = state;
    }
}
