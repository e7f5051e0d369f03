/*
 * Handles WebView callbacks for the one tab whose id it was built with, and reports every outcome
 * through BrowserController. Page start and finish push URL updates and post follow-up runnables
 * on controller.handler. Finishing an http page also writes a newest-first history list under the
 * listener's lock and runs a script that scrapes links and magnet URIs. Request interception
 * refuses main-frame loads the controller rejects, returns empty bodies for GET subresources on
 * listed ad domains, and reports media URLs. URL overriding routes magnet, mailto and tel links
 * and refuses schemes it does not list.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// WebViewClient for one tab: reports navigation state to the controller, records
// history, blocks ad hosts on subresource GETs and reports media requests.
public final class BrowserWebViewClient extends WebViewClient {
    /**
     * Shared owner of the handler, tab list, history listener, torrent service and context; every
     * callback here goes through it.
     */
    public final BrowserController controller;
    /**
     * Matched against TabEntry.id to find this client's tab in controller.tabs; the lookups below
     * allow for the tab being missing.
     */
    public final int tabId;

    public BrowserWebViewClient(BrowserController controller, int tabId) {
        this.controller = controller;
        this.tabId = tabId;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Navigation state is updated on the calling thread, while the tab-id runnable is posted
        // and so runs after this callback returns.
        controller.updateNavigation(view, new UrlUpdate(url, (byte) 0));
        controller.handler.post(new TabIdRunnable(controller, tabId, (byte) 2));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        controller.updateNavigation(view, new UrlUpdate(url, (byte) 1));
        BrowserListener history = controller.browserListener;
        ArrayList tabs = controller.tabs;
        int tabCount = tabs.size();
        TabEntry finishedTab = null;
        // Linear search by id; a closed tab or one with no state leaves the title empty.
        for (int i = 0; i < tabCount; i++) {
            TabEntry candidate = (TabEntry) tabs.get(i);
            if (candidate.id == tabId) {
                finishedTab = candidate;
                break;
            }
        }
        String pageTitle;
        PageState page;
        if (finishedTab != null && (page = finishedTab.state) != null) {
            pageTitle = page.title;
        } else {
            pageTitle = "";
        }
        // Only URLs that start with lowercase "http" are recorded, so about:, data: and file:
        // pages never enter history.
        if (StringsKt.startsWith(url, "http", false)) {
            // Reading the newest entry and replacing the list both happen under history.lock, so
            // two finishing tabs cannot read the same list and lose a write.
            synchronized (history.lock) {
                // Index 0 is the newest entry; on an empty history firstOrNull gives null and the
                // new-entry branch runs.
                HistoryEntry last = (HistoryEntry) kotlin.collections.CollectionsKt.firstOrNull((List) history.entries.getValue());
                if (Intrinsics.areEqual(last != null ? last.url : null, url)) {
                    // Same page as the newest entry: only refresh its title.
                    if (!StringsKt.isBlank(pageTitle) && !pageTitle.equals(last.title)) {
                        MutableState entries = history.entries;
                        String lastUrl = last.url;
                        long lastTime = last.timestamp;
                        // The entry keeps its timestamp, position and the list length: [A titled
                        // with its URL, B] finished with title "Docs" becomes [A titled "Docs",
                        // B].
                        ArrayList updated = CollectionPlus.plus(sk.f0(new HistoryEntry(lastTime, lastUrl, pageTitle)),
                            kotlin.collections.CollectionsKt.drop((Iterable) history.entries.getValue(), 1));
                        entries.h(null, updated);
                        history.save();
                    }
                } else {
                    MutableState entries = history.entries;
                    // A blank title, such as from a missing tab, stores the URL as the title.
                    String entryTitle = StringsKt.isBlank(pageTitle) ? url : pageTitle;
                    long now = System.currentTimeMillis();
                    ArrayList updated = CollectionPlus.plus(sk.f0(new HistoryEntry(now, url, entryTitle)),
                        kotlin.collections.CollectionsKt.take((Iterable) history.entries.getValue(), 499));
                    entries.h(null, updated);
                    history.save();
                }
            }
        }
        // The flag-0 runnable runs once now on this thread and again 3000 ms later through the
        // handler.
        new TabViewRunnable(controller, view, tabId, (byte) 0).run();
        TabViewRunnable probe = new TabViewRunnable(controller, view, tabId, (byte) 0);
        controller.handler.postDelayed(probe, 3000L);
        // The tab is looked up again, and the page is scraped only while that tab still holds this
        // same WebView instance.
        TabEntry scrapeTab = null;
        ArrayList currentTabs = controller.tabs;
        int currentCount = currentTabs.size();
        for (int i = 0; i < currentCount; i++) {
            TabEntry candidate = (TabEntry) currentTabs.get(i);
            if (candidate.id == tabId) {
                scrapeTab = candidate;
                break;
            }
        }
        // Collect the page's links and any magnet URIs in its markup.
        if (scrapeTab != null && scrapeTab.webView == view) {
            // Failures from evaluateJavascript are swallowed so that the delayed runnable below is
            // still posted.
            try {
                // The script reads at most 120 anchors and skips hrefs that are empty or longer
                // than 1000 chars. It resolves each against the page URL, retrying with spaces as
                // %20, drops duplicates and cuts text to 100 chars. Magnets then fill the list up
                // to 140 items, any script error yields "[]", and LinkScrapeCallback gets the JSON
                // string.
                view.evaluateJavascript("(function(){try{var out=[];var seen={};var as=document.querySelectorAll('a[href]');for(var i=0;i<as.length&&out.length<120;i++){var a=as[i];var h=a.getAttribute('href');if(!h||h.length>1000)continue;var u;try{u=new URL(h,location.href).href;}catch(e){try{u=new URL(h.replace(/ /g,'%20'),location.href).href;}catch(e2){continue;}}if(!u||seen[u])continue;seen[u]=1;out.push({u:u,t:(a.textContent||'').replace(/\\s+/g,' ').trim().substring(0,100)});}var m=document.documentElement.outerHTML.match(/magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\\s\"'<>]{0,1500}/g)||[];for(var j=0;j<m.length&&out.length<140;j++){if(!seen[m[j]]){seen[m[j]]=1;out.push({u:m[j],t:'(magnet on page)'});}}return JSON.stringify(out);}catch(e){return '[]';}})()",
                    new LinkScrapeCallback(controller, view, tabId));
            } catch (Throwable e) {
            }
        }
        // A flag-1 runnable follows, 200 ms after the 3000 ms one.
        controller.handler.postDelayed(new TabViewRunnable(controller, view, tabId, (byte) 1), 3200L);
    }

    @Override
    public void onReceivedError(
        WebView view, WebResourceRequest request, WebResourceError error
    ) {
        // Subresource failures, such as a broken image, leave navigation state untouched.
        if (!request.isForMainFrame()) return;
        controller.updateNavigation(view, new SwitchFunction(error, (byte) 6));
    }

    // Returning true tells Android the crash was handled; the tab is recreated
    // through the controller's handler.
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.w(
            "BrowserController",
            "renderer gone (crashed=" + detail.didCrash()
                + ") — recreating the tab"
        );
        controller.handler.post(new TaskDispatcher(controller, view, (byte) 8));
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(
        WebView view, WebResourceRequest request
    ) {
        if (request.isForMainFrame()) {
            String mainUrl = request.getUrl().toString();
            // This check passes true, where shouldOverrideUrlLoading passes false for the same URL
            // test; a rejected load gets an empty text/plain body in place of the network
            // response.
            if (controller.blockNonPublicNavigation(tabId, mainUrl, true)) {
                return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
            }
        }
        String host = request.getUrl().getHost();
        // A null host becomes empty, and the isBlank test below then excludes it from host
        // blocking.
        if (host == null) { host = ""; }
        // Ad blocking and media detection look at GET requests only; other methods face only the
        // main-frame check above.
        if (StringsKt.equals(request.getMethod(), "GET", false)) {
            String adBlockUrl = request.getUrl().toString();
            if (!request.isForMainFrame()) {
                String path = SubstringHelpers.substringBefore(SubstringHelpers.substringBefore(adBlockUrl, '?'), '#').toLowerCase(Locale.ROOT);
                // Paths ending in an allowed suffix are exempt from host blocking.
                boolean allowedPath = false;
                for (Object suffix : (Iterable) AdBlockRules.allowedPathSuffixes) {
                    if (StringsKt.endsWith(path, (String) suffix, false)) {
                        allowedPath = true;
                        break;
                    }
                }
                if (!allowedPath && !StringsKt.isBlank(host)) {
                    // Trailing dots are stripped, so "ads.example.com." is looked up as
                    // "ads.example.com".
                    String domain = StringsKt.trimEnd(host.toLowerCase(Locale.ROOT), '.');
                    // Check the host and each of its parent domains.
                    while (true) {
                        // For "a.ads.example.com" the loop checks a.ads.example.com,
                        // ads.example.com, example.com and com in turn, and stops once no dot
                        // remains or the dot is the last character.
                        if (AdBlockRules.hosts.contains(domain)) {
                            Log.i("BrowserController", "adblock: " + host);
                            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                        }
                        int dot = StringsKt.indexOf(domain, '.', 0, false);
                        if (dot < 0 || dot == domain.length() - 1) {
                            break;
                        }
                        domain = domain.substring(dot + 1);
                    }
                }
            }
        }
        // Runs for main-frame and subresource GETs alike; ad-blocked requests have already
        // returned above.
        if (StringsKt.equals(request.getMethod(), "GET", false)) {
            String mediaUrl = request.getUrl().toString();
            if (
                StringsKt.startsWith(mediaUrl, "http", true)
            ) {
                String noQuery = SubstringHelpers.substringBefore(
                    mediaUrl, '?'
                );
                String pathOnly = SubstringHelpers.substringBefore(
                    noQuery, '#'
                );
                if (BrowserController.mediaUrlPattern.a(pathOnly)) {
                    String fileName = StringsKt.substringAfterLast(pathOnly, '/', pathOnly);
                    if (
                        !StringsKt.contains(fileName, "_init_", false) &&
                            !BrowserController.segmentNamePattern.a(fileName)
                    ) {
                        // WebView calls shouldInterceptRequest on a background thread, so the
                        // report is posted to the handler; it carries the full URL with its query.
                        controller.handler.post(new TabUrlRunnable(controller, tabId, mediaUrl, (byte) 0));
                    }
                }
            }
        }
        return null;
    }

    // Magnet links go to the torrent service, mailto: and tel: open externally,
    // web schemes load in place and any other scheme is refused.
    @Override
    public boolean shouldOverrideUrlLoading(
        WebView view, WebResourceRequest request
    ) {
        Uri uri = request.getUrl();
        if (request.isForMainFrame() && request.hasGesture()) {
            // A user-initiated main-frame navigation removes this tab from popupTabIds.
            controller.popupTabIds.remove(tabId);
        }
        if (request.isForMainFrame()) {
            String navUrl = uri.toString();
            if (controller.blockNonPublicNavigation(tabId, navUrl, false)) return true;
        }
        String scheme = uri.getScheme();
        String lowerScheme;
        // Lowercasing lets "HTTPS" match the cases below; a URI with no scheme falls to the final
        // return true and is not loaded.
        if (scheme != null) {
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerScheme = null;
        }
        if (lowerScheme != null) {
            switch (lowerScheme) {
                case "magnet":
                    boolean isMainFrame = request.isForMainFrame();
                    TorrentRepository torrentService =
                        controller.torrentService;
                    String magnetUrl = uri.toString();
                    String referrerHost = "";
                    // Only main-frame magnets send the host of the page being shown; a subframe
                    // sends an empty host and true as the last argument.
                    if (isMainFrame) {
                        referrerHost = BrowserController.extractHost(
                            view.getUrl()
                        );
                    }
                    torrentService.addMagnetLink(
                        magnetUrl,
                        referrerHost,
                        request.hasGesture(),
                        !isMainFrame
                    );
                    return true;
                case "tel":
                case "mailto":
                    try {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is
                        // not an Activity; if no app handles the URI, the exception is ignored and
                        // the link is still consumed.
                        controller.context.startActivity(
                            new Intent(Intent.ACTION_VIEW, uri).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        );
                    } catch (Throwable e) {
                    }
                    return true;
                case "about":
                case "http":
                case "https":
                case "blob":
                case "data":
                case "javascript":
                    // Returning false lets WebView load these schemes itself.
                    return false;
                default:
                    return true;
            }
        }
        return true;
    }
}
