/*
 * Chrome client for one browser window, identified by windowId, that reports page events to a
 * BrowserController. Progress and titles become navigation updates. A new title also renames the
 * newest history entry for the same URL and fills in blank media titles for this window.
 * Full-screen custom views are handed to the controller, and geolocation prompts are answered with
 * a denial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WebViewChromeClient extends android.webkit.WebChromeClient {

    public final BrowserController owner;
    public final int windowId;

    public WebViewChromeClient(BrowserController owner, int windowId) {
        super();
        this.owner = owner;
        this.windowId = windowId;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
        if (callback != null) {
            // Denies the origin, and the false retain flag asks WebView not to remember the
            // answer.
            callback.invoke(origin, false, false);
        }
    }

    @Override
    public final void onHideCustomView() {
        this.owner.hideCustomView();
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        // Throws NullPointerException for a null view.
        view.getClass();
        ProgressUpdate state = new ProgressUpdate(newProgress, (byte) 0);
        this.owner.updateNavigation(view, state);
    }

    @Override
    public final void onReceivedTitle(android.webkit.WebView view, String title) {
        view.getClass();
        UrlUpdate titleUpdate = new UrlUpdate(title, (byte) 2);
        this.owner.updateNavigation(view, titleUpdate);
        BrowserListener downloadNotificationListener = this.owner.browserListener;
        String pageUrl = view.getUrl();
        if (pageUrl == null) {
            pageUrl = "";
        }
        // Null becomes empty and the title goes through truncate with 120, so a blank title never
        // touches history.
        String cleanTitle = StringUtils2.truncate(120, title == null ? "" : title);
        if (!StringUtils2.isBlank(cleanTitle)) {
            // The history read, replacement and save all happen under the listener's lock.
            synchronized (downloadNotificationListener.lock) {
                List statuses = (List) downloadNotificationListener.entries.getValue();
                HistoryEntry last = (HistoryEntry) CollectionOps.firstOrNull(statuses);
                // Only the first entry changes, and only when its URL matches the page and its
                // title differs; [A(u, 'Old'), B] with title 'New' on u becomes [A(u, 'New'), B],
                // keeping A's timestamp, and save then persists it.
                if (last != null && last.url.equals(pageUrl) && !last.title.equals(cleanTitle)) {
                    ArrayList newStatuses = CollectionOps.plus(PlayerComposables.singletonList(new HistoryEntry(last.timestamp, last.url, cleanTitle)), CollectionOps.drop((Iterable) downloadNotificationListener.entries.getValue(), 1));
                    downloadNotificationListener.entries.updateState(null, newStatuses);
                    downloadNotificationListener.save();
                }
            }
        }
        String shortTitle = BrowserController.shortenTitle(title != null ? title : "");
        if (!StringUtils2.isBlank(shortTitle)) {
            // This window's media candidates with blank titles take the shortened title; the
            // others keep theirs.
            List candidates = (List) this.owner.mediaByTab.get(this.windowId);
            if (candidates != null) {
                int size = candidates.size();
                boolean updated = false;
                for (int i = 0; i < size; i++) {
                    if (StringUtils2.isBlank(((MediaCandidate) candidates.get(i)).title)) {
                        MediaCandidate old = (MediaCandidate) candidates.get(i);
                        MediaCandidate newVal = new MediaCandidate(old.url, old.type, old.pageUrl, shortTitle, old.referer);
                        candidates.set(i, newVal);
                        updated = true;
                    }
                }
                // Media is refreshed only when something changed and this window is the selected
                // tab.
                if (updated && this.windowId == ((Number) this.owner.selectedTabState.getValue()).intValue()) {
                    this.owner.refreshMedia();
                }
            }
        }
    }

    @Override
    public final void onShowCustomView(android.view.View v, android.webkit.WebChromeClient.CustomViewCallback callback) {
        v.getClass();
        callback.getClass();
        BrowserController browserController = this.owner;
        android.webkit.WebChromeClient.CustomViewCallback previousCallback = browserController.customViewCallback;
        // A custom view that is already showing is told it was hidden before the new one replaces
        // it.
        if (previousCallback != null) {
            previousCallback.onCustomViewHidden();
        }
        browserController.customViewState.updateState(null, v);
        browserController.customViewCallback = callback;
    }
}
