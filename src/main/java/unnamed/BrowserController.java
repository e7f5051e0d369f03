/*
 * Runs an in-app multi-tab browser. Each tab pairs a WebView with a PageState and the chromes,
 * download listener and script bridge bound to its id, and every change is pushed into observable
 * state holders for the UI. Pages report media URLs and torrent downloads back through those bound
 * objects: media candidates are grouped per tab and deduplicated, and torrent files are fetched
 * either inside the page or by a background HttpClient that follows redirects by hand. Tab
 * selection drives which WebView is visible and resumed, and which tab's media and history lists
 * are published. newTab, selectTab and closeTab each re-run visibility, lifecycle and publishing
 * after changing the tab list or the selected id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.RegexOption;

public final class BrowserController {
    public final Context context;
    public final TorrentRepository torrentService;
    public final DownloadManager dataStore;
    public final BrowserListener browserListener;
    public final HomePageProvider homePageProvider;
    /**
     * Each MutableState below is paired with a ReadOnlyState wrapping it, so outside readers can
     * observe values while writes stay inside this controller.
     */
    public final MutableState tabsState;
    public final ReadOnlyState tabsObservable;
    /**
     * Holds the selected tab id; -1 means no tab is selected, and lookups such as currentWebView
     * then find nothing because tab ids start at 1.
     */
    public final MutableState selectedTabState;
    public final ReadOnlyState selectedTabObservable;
    /**
     * The fullscreen view a page asked to show, or null; hideCustomView clears it together with
     * customViewCallback.
     */
    public final MutableState customViewState;
    public final ReadOnlyState customViewObservable;
    /**
     * Media candidates per tab id, at most 12 per tab; only the selected tab's list is copied into
     * mediaState, by refreshMedia.
     */
    public final LinkedHashMap mediaByTab;
    public final MutableState mediaState;
    public final ReadOnlyState mediaObservable;
    /**
     * History lists per tab id; refreshHistory publishes only the selected tab's list and closeTab
     * drops the closed tab's entry.
     */
    public final LinkedHashMap historyByTab;
    public final MutableState historyState;
    public final ReadOnlyState historyObservable;
    public final Handler mainHandler;
    /**
     * TabEntry objects in opening order; newTab refuses to grow this past 10, and closeTab uses
     * the order to pick the next selection.
     */
    public final ArrayList tabs;
    /**
     * Tab ids are handed out from here and only ever increase, so a closed tab's id is never
     * reused.
     */
    public int nextTabId;
    /**
     * updateLifecycle resumes the selected WebView only while both of these are true; both start
     * true.
     */
    public boolean active;
    public boolean visible;
    public long lastUpdateTime;
    /**
     * Its secondary map links a token to the Forwarder waiting for an in-page torrent fetch;
     * handleTorrentDownload adds entries and onTorrentResult removes them.
     */
    public final VariantHolder requestRegistry;
    /**
     * Keyed by tab id; closeTab removes the closed tab's entries from both maps.
     */
    public final HashMap hostCache;
    public final HashMap resultCache;
    /**
     * Callback handed over with the current fullscreen view; hideCustomView calls
     * onCustomViewHidden on it once and then drops it.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Concurrent set of tab ids that have already been shown the blocked-address message, so
     * blockNonPublicNavigation shows it once per tab.
     */
    public final ConcurrentHashMap.KeySetView agentTabIds;
    /**
     * Concurrent set of tabs opened as popups; only these are checked by blockNonPublicNavigation,
     * and navigate takes a tab out of it.
     */
    public final ConcurrentHashMap.KeySetView popupTabIds;
    /**
     * Created on first getContainerView call; every tab's WebView is added to and removed from
     * this one FrameLayout.
     */
    public final LazyValue containerView$delegate;
    /**
     * Client for fetchWithRedirects; it is built with redirect following turned off, so the loop
     * there sees each 3xx response itself.
     */
    public final HttpClient httpClient;
    /**
     * Matches a URL ending in a known video or streaming extension, case-insensitively; only
     * reachable here through mediaUrlPattern.
     */
    public static final RegexPattern VIDEO_FILE_PATTERN = new RegexPattern("\\.(mp4|m4v|webm|mkv|mov|avi|flv|m3u8|mpd)$", RegexOption.IGNORE_CASE);
    /**
     * Three or four digits followed by p; group 1 is what recordMediaCandidate stores as a
     * candidate's quality.
     */
    public static final RegexPattern RESOLUTION_PATTERN = new RegexPattern("(\\d{3,4}p)", RegexOption.IGNORE_CASE);
    /**
     * streamKey drops a last path segment matching this, so different playlist file names under
     * the same path give the same key.
     */
    public static final RegexPattern PLAYLIST_PATTERN = new RegexPattern("(playlist|master|index|video|manifest)\\.m3u8", RegexOption.IGNORE_CASE);
    public static final RegexPattern SEGMENT_PATTERN = new RegexPattern("_\\d+_[A-Za-z0-9]{8,}(_\\d+)?\\.(mp4|m4s|ts|aac)$");
    /**
     * Narrower than PLAYLIST_PATTERN; recordMediaCandidate uses it to prefer a master or index
     * playlist over another URL with the same stream key.
     */
    public static final RegexPattern HLS_PLAYLIST_PATTERN = new RegexPattern("(playlist|master|index)\\.m3u8", RegexOption.IGNORE_CASE);
    /** VIDEO_FILE_PATTERN and SEGMENT_PATTERN under the names BrowserWebViewClient reads. */
    public static final RegexPattern mediaUrlPattern = VIDEO_FILE_PATTERN;
    public static final RegexPattern segmentNamePattern = SEGMENT_PATTERN;
    /** Read by ComposeLambda kind 0 before each quick-links row; nothing tells what it holds (see ControllerDefaults). */
    public static final ControllerDefaults DEFAULTS = new ControllerDefaults();
    /** mainHandler, dataStore and torrentService under the names other callers read. */
    public final Handler handler;
    public final DownloadManager downloads;
    public final TorrentRepository app;

    /**
     * The constructor only sets up state; no WebView exists until newTab runs, and the container
     * view is built lazily.
     */
    public BrowserController(Context context, TorrentRepository torrentService, DownloadManager dataStore, BrowserListener browserListener, HomePageProvider homePageProvider) {
        browserListener.getClass();
        this.context = context;
        this.torrentService = torrentService;
        this.dataStore = dataStore;
        this.downloads = dataStore;
        this.app = torrentService;
        this.browserListener = browserListener;
        this.homePageProvider = homePageProvider;
        // One shared empty list seeds the tab, media and history states, so observers start with
        // empty lists rather than null.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.tabsState = StateFactory.p(emptyList);
        this.tabsObservable = new ReadOnlyState(this.tabsState);
        this.selectedTabState = StateFactory.p(-1);
        this.selectedTabObservable = new ReadOnlyState(this.selectedTabState);
        this.customViewState = StateFactory.p(null);
        this.customViewObservable = new ReadOnlyState(this.customViewState);
        this.mediaByTab = new LinkedHashMap();
        this.mediaState = StateFactory.p(emptyList);
        this.mediaObservable = new ReadOnlyState(this.mediaState);
        this.historyByTab = new LinkedHashMap();
        this.historyState = StateFactory.p(emptyList);
        this.historyObservable = new ReadOnlyState(this.historyState);
        // Bound to the main looper, so everything posted through it runs on the UI thread where
        // WebViews must be touched.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.handler = this.mainHandler;
        this.tabs = new ArrayList();
        this.nextTabId = 1;
        this.active = true;
        this.visible = true;
        this.requestRegistry = new VariantHolder((byte) 6);
        this.hostCache = new HashMap();
        this.resultCache = new HashMap();
        ConcurrentHashMap.KeySetView newKeySet = ConcurrentHashMap.newKeySet();
        newKeySet.getClass();
        this.agentTabIds = newKeySet;
        ConcurrentHashMap.KeySetView newKeySet2 = ConcurrentHashMap.newKeySet();
        newKeySet2.getClass();
        this.popupTabIds = newKeySet2;
        // BrowserTask kind 1 produces the container view when getContainerView first reads it.
        this.containerView$delegate = new LazyValue(new BrowserTask(this, (byte) 1));
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        httpClientBuilder.a(15L);
        httpClientBuilder.b(30L);
        // fetchWithRedirects handles 3xx codes itself so it can send fresh Referer and Cookie
        // headers on each hop.
        httpClientBuilder.followRedirects = false;
        this.httpClient = new HttpClient(httpClientBuilder);
    }

    /**
     * Returns the WebView cookie jar's cookies for the target URL str, but only when the referring
     * URL str2 passes the check against "http" and isSameSite accepts the pair; otherwise null, so
     * cross-site requests go out without the browser's cookies.
     */
    public static String cookiesFor(String str, String str2) {
        if (StringUtils.r0(str2, "http", false) && isSameSite(str, str2)) {
            return CookieManager.getInstance().getCookie(str);
        }
        return null;
    }

    /** Normalizes a media URL so that quality variants of the same stream compare equal. */
    public static String streamKey(String url) {
        String withoutFragment = StringUtils2.T0(url, '#');
        String withoutQuery = StringUtils2.T0(withoutFragment, '?');
        // The string is split on '/', after the fragment and query are handled by the helper calls
        // above.
        List segments = StringUtils2.O0(StringUtils2.Q0(withoutQuery, "//", withoutQuery), new char[]{'/'});
        String first = (String) CollectionOps.I0(segments);
        ArrayList kept = new ArrayList();
        int size = segments.size();
        // Starts at 1 because segment 0 is joined back in front unchanged and never filtered.
        for (int i = 1; i < size; i++) {
            String segment = (String) segments.get(i);
            RegexPattern regexPattern = RESOLUTION_PATTERN;
            boolean hasResolution = regexPattern.d(segment);
            boolean keep = !hasResolution;
            // A playlist name is dropped only when it is the last segment; the same name earlier
            // in the path is kept.
            if (hasResolution || (i == segments.size() - 1 && PLAYLIST_PATTERN.d(segment))) {
                keep = false;
            }
            if (keep) {
                kept.add(regexPattern.f(segment, "#Q#"));
            }
        }
        return Concat.i(first, "/", CollectionOps.N0(kept, "/", null, null, null, 62));
    }

    public static String extractHost(String url) {
        Object host;
        try {
            host = new URL(url).getHost();
        } catch (Throwable th) {
            host = new RunCatchingFailure(th);
        }
        String hostName = (String) (host instanceof RunCatchingFailure ? null : host);
        if (hostName == null) {
            return "";
        }
        String lowerCase = hostName.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return StringUtils2.M0(lowerCase, "www.");
    }

    /**
     * Replaces every control character with a space before the length-limited result is taken with
     * 120; the pattern is compiled again on each call.
     */
    public static String sanitizeText(String str) {
        Pattern patternCompile = Pattern.compile("[\\p{Cntrl}]");
        patternCompile.getClass();
        String strReplaceAll = patternCompile.matcher(str).replaceAll(" ");
        strReplaceAll.getClass();
        return StringUtils2.V0(120, strReplaceAll);
    }

    /**
     * Default-argument form of newTab: when bit 1 of the mask is set the URL is replaced by null,
     * so the tab opens on the home page, and the tab is never marked as a popup.
     */
    public static void newTabDefault(BrowserController browserController, String str, int i) {
        if ((i & 1) != 0) {
            str = null;
        }
        browserController.newTab(str, false);
    }

    /**
     * Picks which message to show when a fetched torrent turns out not to be one: a path that
     * cannot be parsed counts as "", and loginRequired is chosen only when the two URLs differ and
     * the lowercased path of str passes one of the login, signin or auth checks.
     */
    public static String authPageTitle(String str, String str2) {
        Object path;
        try {
            String urlPath = new URL(str).getPath();
            urlPath.getClass();
            path = urlPath.toLowerCase(Locale.ROOT);
            path.getClass();
        } catch (Throwable th) {
            path = new RunCatchingFailure(th);
        }
        String lowerPath = (String) (path instanceof RunCatchingFailure ? null : path);
        if (lowerPath == null) {
            lowerPath = "";
        }
        // Equal URLs always give invalidTorrentFile, whatever the path contains.
        return (str.equals(str2) || (!StringUtils2.v0(lowerPath, "login", false) && !StringUtils2.v0(lowerPath, "signin", false) && !StringUtils2.v0(lowerPath, "auth", false))) ? ProviderNames.activeConfig().invalidTorrentFile() : ProviderNames.activeConfig().loginRequired();
    }

    /**
     * Both arguments are full URLs parsed with java.net.URI; either one failing to parse or having
     * no host makes the answer false.
     */
    public static boolean isSameSite(String hostA, String url) {
        String hostNameA;
        String hostNameB;
        Object host;
        Object host2;
        try {
            host = new URI(hostA).getHost();
        } catch (Throwable th) {
            host = new RunCatchingFailure(th);
        }
        String str = (String) (host instanceof RunCatchingFailure ? null : host);
        String lowerCase = str != null ? str.toLowerCase(Locale.ROOT) : null;
        if (lowerCase == null) {
            hostNameA = null;
        } else {
            lowerCase.getClass();
            hostNameA = StringUtils2.M0(lowerCase, "www.");
        }
        if (hostNameA == null) {
            return false;
        }
        try {
            host2 = new URI(url).getHost();
        } catch (Throwable th2) {
            host2 = new RunCatchingFailure(th2);
        }
        String str2 = (String) (host2 instanceof RunCatchingFailure ? null : host2);
        String lowerCase2 = str2 != null ? str2.toLowerCase(Locale.ROOT) : null;
        if (lowerCase2 == null) {
            hostNameB = null;
        } else {
            lowerCase2.getClass();
            hostNameB = StringUtils2.M0(lowerCase2, "www.");
        }
        // Besides equal hosts, each host is tested against a dot-prefixed form of the other in
        // both directions, so a subdomain and its parent domain count as the same site whichever
        // argument holds which.
        return hostNameB != null && !StringUtils2.H0(hostNameA) && !StringUtils2.H0(hostNameB) && (hostNameA.equals(hostNameB) || StringUtils.m0(hostNameA, ".".concat(hostNameB), false) || StringUtils.m0(hostNameB, ".".concat(hostNameA), false));
    }

    /**
     * Trims the title, then loops: while the later of the " | " and " - " separators sits past
     * position 24, only the text before it is kept and cleaned of trailing spaces, bars and
     * dashes. The final title is capped with 80.
     */
    public static String shortenTitle(String str) {
        String title = StringUtils2.X0(str).toString();
        while (true) {
            int separatorIndex = Math.max(StringUtils2.J0(title, " | "), StringUtils2.J0(title, " - "));
            // The 24 threshold stops the loop from cutting a short site name down to almost
            // nothing.
            if (separatorIndex <= 24) {
                return StringUtils2.V0(80, title);
            }
            String head = title.substring(0, separatorIndex);
            head.getClass();
            title = StringUtils2.Z0(head, ' ', '|', '-');
        }
    }

    /**
     * Publishes a copy of the selected tab's candidate list, or an empty list when that tab has
     * none, so later changes to mediaByTab do not alter an already published value.
     */
    public final void refreshMedia() {
        Object value = this.selectedTabState.getValue();
        List list = (List) this.mediaByTab.get(value);
        List snapshot = list != null ? CollectionOps.Y0(list) : kotlin.collections.CollectionsKt.emptyList();
        MutableState mutableState = this.mediaState;
        mutableState.getClass();
        mutableState.h(null, snapshot);
    }

    /**
     * Only leaves fullscreen when a custom view callback is pending and the caller is either
     * unspecified (null) or the selected tab's WebView; a background tab cannot close another
     * tab's fullscreen view.
     */
    public final void hideCustomViewIfActive(WebView webView) {
        if (this.customViewCallback == null || (webView != null && !webView.equals(currentWebView()))) {
            return;
        }
        hideCustomView();
    }

    /**
     * Searches the published tabsState list, not the tabs field, so it returns what observers last
     * saw; null when the selected id matches no tab.
     */
    public final PageState currentTabState() {
        Object next;
        Iterator it = ((Iterable) this.tabsState.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((PageState) next).id == ((Number) this.selectedTabState.getValue()).intValue()) {
                break;
            }
        }
        return (PageState) next;
    }

    /**
     * A random UUID in the file name keeps downloads that run at the same time from writing to the
     * same cache file.
     */
    public final File newTorrentFile() {
        return new File(this.context.getCacheDir(), "web-" + UUID.randomUUID() + ".torrent");
    }

    /**
     * Opens a tab and selects it, returning its id; z marks it as a popup so
     * blockNonPublicNavigation applies to it.
     */
    public final int newTab(String str, boolean z) {
        String startUrl;
        // At 10 tabs the new tab is refused with a message and the currently selected id is
        // returned, which is -1 if nothing is selected.
        if (this.tabs.size() >= 10) {
            String message = ProviderNames.activeConfig().tooManyTabs();
            this.torrentService.messenger.k(message);
            return ((Number) this.selectedTabState.getValue()).intValue();
        }
        WebView webView = new WebView(this.context);
        // The id is taken before configureWebView so the clients and script bridge installed there
        // are bound to this tab's id.
        int i = this.nextTabId;
        this.nextTabId = i + 1;
        configureWebView(webView, i);
        if (str == null) {
            // With no URL given, the home page provider's value is trimmed; a value rejected by
            // the blank check leaves startUrl null and nothing is loaded.
            startUrl = StringUtils2.X0((String) this.homePageProvider.get()).toString();
            if (StringUtils2.H0(startUrl)) {
                startUrl = null;
            }
        } else {
            startUrl = str;
        }
        // The tab starts with an empty title, the start URL (or ""), and the remaining PageState
        // fields false, zero or "".
        TabEntry tabEntry = new TabEntry(i, webView, new PageState(i, "", startUrl == null ? "" : startUrl, false, 0, false, false, false, ""));
        if (z) {
            this.popupTabIds.add(Integer.valueOf(i));
        }
        // Added to the list before the selection changes so updateTabVisibility and
        // updateLifecycle already see the new tab.
        this.tabs.add(tabEntry);
        getContainerView().addView(webView, new FrameLayout.LayoutParams(-1, -1));
        Integer tabId = Integer.valueOf(i);
        MutableState mutableState = this.selectedTabState;
        mutableState.getClass();
        // Selecting the new tab here means the visibility pass shows it and hides every other tab.
        mutableState.h(null, tabId);
        updateTabVisibility();
        updateLifecycle();
        publishTabs();
        // Loading starts only after the tab is published, so page callbacks for this id find a
        // registered TabEntry.
        if (startUrl != null) {
            webView.loadUrl(startUrl);
            return i;
        }
        Object next = null;
        Iterator it = this.tabs.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object candidate = it.next();
            if (((TabEntry) candidate).id == i) {
                next = candidate;
                break;
            }
        }
        TabEntry tabEntry2 = (TabEntry) next;
        if (tabEntry2 == null) {
            return i;
        }
        PageState pageState = tabEntry2.state;
        pageState.getClass();
        tabEntry2.state = PageState.copy(pageState, "", "", false, 0, false, false, false, null, 505);
        publishTabs();
        return i;
    }

    /**
     * Uses View.VISIBLE (0) for the selected tab and View.GONE (8) for all others, so exactly the
     * selected WebView takes space in the shared container.
     */
    public final void updateTabVisibility() {
        ArrayList arrayList = this.tabs;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TabEntry tabEntry = (TabEntry) arrayList.get(i);
            tabEntry.webView.setVisibility(tabEntry.id == ((Number) this.selectedTabState.getValue()).intValue() ? 0 : 8);
        }
    }

    /**
     * Every WebView except the selected one is paused, and the selected one too while the
     * controller is inactive or hidden, so background tabs do not keep running timers or media.
     */
    public final void updateLifecycle() {
        int selectedId = ((Number) this.selectedTabState.getValue()).intValue();
        ArrayList arrayList = this.tabs;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TabEntry tabEntry = (TabEntry) arrayList.get(i);
            if (!this.active || !this.visible || tabEntry.id != selectedId) {
                tabEntry.webView.onPause();
            } else {
                tabEntry.webView.onResume();
            }
        }
    }

    /**
     * Sets up one tab's WebView and binds its WebViewClient, WebChromeClient, download listener
     * and script bridge to tab id i, which is how callbacks know which tab they came from.
     */
    public final void configureWebView(WebView webView, int i) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSupportMultipleWindows(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Lets pages start media without a tap, so playback and media requests can begin without
        // user action.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Mode 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, which lets secure pages load
        // some insecure subresources.
        settings.setMixedContentMode(2);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // The name "garsatro" must match window.garsatro in the script handleTorrentDownload
        // injects, and the name releaseView removes.
        webView.addJavascriptInterface(new TabRequest(this, i), "garsatro");
        webView.setWebViewClient(new BrowserWebViewClient(this, i));
        webView.setWebChromeClient(new WebViewChromeClient(this, i));
        webView.setDownloadListener(new BrowserDownloadListener(this, webView, i));
    }

    /**
     * Returns the WebView of the tab whose id equals the selected id, or null when the selection
     * is -1 or stale.
     */
    public final WebView currentWebView() {
        Object next;
        Iterator it = this.tabs.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((TabEntry) next).id == ((Number) this.selectedTabState.getValue()).intValue()) {
                break;
            }
        }
        TabEntry tabEntry = (TabEntry) next;
        if (tabEntry != null) {
            return tabEntry.webView;
        }
        return null;
    }

    /**
     * The tab is found by WebView identity, not by id; the callback gets a copy of the state with
     * canGoBack and canGoForward refreshed from the WebView, and its return value becomes the new
     * state before tabs are republished.
     */
    public final void updateNavigation(WebView webView, Callback callback) {
        Object next;
        Iterator it = this.tabs.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((TabEntry) next).webView == webView) {
                break;
            }
        }
        TabEntry tabEntry = (TabEntry) next;
        if (tabEntry == null) {
            return;
        }
        PageState pageState = (PageState) callback.a(PageState.copy(tabEntry.state, null, null, false, 0, webView.canGoBack(), webView.canGoForward(), false, null, 415));
        pageState.getClass();
        tabEntry.state = pageState;
        publishTabs();
    }

    /**
     * Records a media URL seen in tab i, merging it with an earlier candidate that has the same
     * streamKey instead of adding a duplicate; unknown tab ids are ignored.
     */
    public final void recordMediaCandidate(int i, String str) {
        Object obj;
        String quality;
        Object match;
        StreamType streamType;
        Object group;
        Iterator it = this.tabs.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((TabEntry) obj).id == i) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        TabEntry tabEntry = (TabEntry) obj;
        if (tabEntry == null) {
            return;
        }
        Integer tabId = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.mediaByTab;
        // An empty list is created for the tab before the cap check, so a tab's entry exists once
        // any media URL has been reported for it.
        Object arrayList = linkedHashMap.get(tabId);
        if (arrayList == null) {
            arrayList = new ArrayList();
            linkedHashMap.put(tabId, arrayList);
        }
        List candidates = (List) arrayList;
        String mediaUrl = StringUtils2.T0(str, '#');
        // Once a tab holds 12 candidates every further URL is ignored, including ones that would
        // replace an existing candidate.
        if (candidates.size() >= 12) {
            return;
        }
        RegexMatcher resolutionMatch = RegexPattern.b(RESOLUTION_PATTERN, StringUtils2.T0(mediaUrl, '?'));
        String pageUrl = "";
        // Quality is the lowercased first resolution match, for example "1080p", or "" when none
        // is found.
        if (resolutionMatch == null || (group = ((List) resolutionMatch.a()).get(1)) == null || (quality = ((String) group).toLowerCase(Locale.ROOT)) == null) {
            quality = "";
        }
        String title = shortenTitle(tabEntry.state.title);
        String lowerPath = StringUtils2.T0(mediaUrl, '?').toLowerCase(Locale.ROOT);
        lowerPath.getClass();
        // The stream type is chosen in order: a blob: URL first, then the lowercased path tested
        // for .m3u8 (HLS) and .mpd (DASH), and PROGRESSIVE for everything else.
        if (StringUtils.r0(mediaUrl, "blob:", true)) {
            streamType = StreamType.BLOB;
        } else {
            streamType = StringUtils.m0(lowerPath, ".m3u8", false) ? StreamType.HLS : StringUtils.m0(lowerPath, ".mpd", false) ? StreamType.DASH : StreamType.PROGRESSIVE;
        }
        String key = streamKey(mediaUrl);
        Iterator candidateIterator = candidates.iterator();
        while (true) {
            if (!candidateIterator.hasNext()) {
                match = null;
                break;
            }
            match = candidateIterator.next();
            if (streamKey(((MediaCandidate) match).url).equals(key)) {
                break;
            }
        }
        MediaCandidate mediaCandidate = (MediaCandidate) match;
        if (mediaCandidate != null) {
            // A master playlist wins over a variant; otherwise the higher resolution wins.
            RegexPattern regexPattern = HLS_PLAYLIST_PATTERN;
            boolean replace = regexPattern.a(mediaUrl);
            String existingUrl = mediaCandidate.url;
            String existingQuality = mediaCandidate.quality;
            // When both or neither URL match the playlist pattern, the numbers from the two
            // quality strings decide, with -1 for a missing or unparsable one, so a tie keeps the
            // existing candidate.
            if (replace == regexPattern.a(existingUrl)) {
                Integer newResolution = StringUtils.t0(10, StringUtils2.z0(quality));
                int newValue = newResolution != null ? newResolution.intValue() : -1;
                Integer oldResolution = StringUtils.t0(10, StringUtils2.z0(existingQuality));
                replace = newValue > (oldResolution != null ? oldResolution.intValue() : -1);
            }
            if (!replace) {
                return;
            }
            // The replacement keeps the existing page URL, title and quality whenever the new
            // values are blank, filling an empty page URL from the tab's current URL.
            String existingPageUrl = mediaCandidate.pageUrl;
            if (StringUtils2.H0(existingPageUrl)) {
                String url = tabEntry.webView.getUrl();
                if (url != null) {
                    pageUrl = url;
                }
                existingPageUrl = pageUrl;
            }
            if (StringUtils2.H0(title)) {
                title = mediaCandidate.title;
            }
            String newTitle = title;
            if (StringUtils2.H0(quality)) {
                quality = existingQuality;
            }
            // Replaced at the same index, so the candidate keeps its place in the list the UI
            // shows.
            candidates.set(candidates.indexOf(mediaCandidate), new MediaCandidate(mediaUrl, streamType, existingPageUrl, newTitle, quality));
        } else {
            String url2 = tabEntry.webView.getUrl();
            if (url2 != null) {
                pageUrl = url2;
            }
            candidates.add(new MediaCandidate(mediaUrl, streamType, pageUrl, title, quality));
        }
        // Only the selected tab's list is republished here; another tab's list is published when
        // selectTab switches to it.
        if (i == ((Number) this.selectedTabState.getValue()).intValue()) {
            refreshMedia();
        }
    }

    /**
     * Returns true to stop a popup tab from following an http or https URL to a non-public
     * address; other tabs and other schemes always get false.
     */
    public final boolean blockNonPublicNavigation(int i, String str, boolean z) {
        if (this.popupTabIds.contains(Integer.valueOf(i))) {
            if (StringUtils.r0(str, "http://", true) || StringUtils.r0(str, "https://", true)) {
                UrlHostValidator urlHostValidator = UrlHostValidator.INSTANCE;
                String blockedAddress = UrlHostValidator.validateUrl(str, new AddressResolver((byte) 12));
                if (blockedAddress == null && z) {
                    urlHostValidator.getClass();
                    blockedAddress = UrlHostValidator.validateUrl(str, UrlHostValidator.dnsResolver);
                }
                if (blockedAddress != null) {
                    // The set add returns false when the id is already present, so the message is
                    // shown at most once per tab while the log line is written every time.
                    if (this.agentTabIds.add(Integer.valueOf(i))) {
                        String message = ProviderNames.activeConfig().localNetworkRedirectBlocked();
                        this.torrentService.messenger.k(message);
                    }
                    Log.w("BrowserController", "agent-opened tab " + i + ": not following a non-public address (" + blockedAddress + ")");
                    // The first check uses AddressResolver kind 12; only when it finds nothing and
                    // z is set is the URL checked again with dnsResolver.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches a torrent file from URL str: same-site downloads run in the page through the script
     * bridge, others on a background thread with FetchTask.
     */
    public final void handleTorrentDownload(WebView webView, String str, String str2, String str3, boolean z) {
        Object pageUrl;
        Object obj;
        try {
            pageUrl = webView.getUrl();
        } catch (Throwable th) {
            pageUrl = new RunCatchingFailure(th);
        }
        String currentUrl = (String) (pageUrl instanceof RunCatchingFailure ? null : pageUrl);
        String host = extractHost(str);
        if (currentUrl != null && StringUtils.r0(currentUrl, "http", false) && isSameSite(str, currentUrl)) {
            // Same-site downloads are fetched inside the page so the site's credentials are sent.
            FetchTask fetchTask = new FetchTask(this, str, str2, str3, host, z, (byte) 0);
            // Single quotes in the URL are encoded because the URL is placed inside a
            // single-quoted JavaScript string in the script below.
            String escapedUrl = StringUtils.p0(str, "'", "%27");
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            String token = StringUtils.p0(uuid, "-", "");
            // The script fetches with credentials included, reports status and url for a non-ok
            // response, rejects bodies under 1 byte or over 33554432 bytes (32 MiB), and returns
            // the bytes as base64 in the "r" object that onTorrentResult reads. Bytes are turned
            // into characters 0x8000 (32768) at a time because Function.apply has a limit on
            // argument count.
            String script = ContextRestorer.m(HashHelper.r("(function(){try{function done(o){window.garsatro.torrentResult(JSON.stringify({t:'", token, "',r:o}));}fetch('", escapedUrl, "',{credentials:'include'}).then(function(r){return r.arrayBuffer().then(function(b){if(!r.ok){done({status:r.status,url:r.url});return;}if(b.byteLength<1||b.byteLength>33554432){done({err:'bad size'});return;}var s='';var u=new Uint8Array(b);var CH=0x8000;for(var i=0;i<u.length;i+=CH){s+=String.fromCharCode.apply(null,u.subarray(i,i+CH));}done({url:r.url,b64:btoa(s)});});}).catch(function(e){done({err:''+e});});}catch(e){window.garsatro.torrentResult(JSON.stringify({t:'"), token, "',err:''+e}));}})()");
            // A reply carrying only the token; parsed by onTorrentResult it has no "r" object and
            // becomes TorrentResult(0, "", "", "").
            String timeoutPayload = ContextRestorer.h("{\"t\":\"", token, "\"}");
            ArrayList arrayList = this.tabs;
            int size = arrayList.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    obj = null;
                    break;
                }
                Object candidate = arrayList.get(i);
                if (((TabEntry) candidate).webView == webView) {
                    obj = candidate;
                    break;
                }
                i++;
            }
            TabEntry tabEntry = (TabEntry) obj;
            // If the WebView no longer belongs to a tab there is no tab id to register, so the
            // download falls back to the background fetch.
            if (tabEntry == null) {
                new Thread(fetchTask, "browser-torrent").start();
                return;
            }
            int tabId = tabEntry.id;
            TorrentResultHandler resultHandler = new TorrentResultHandler(this, str, host, z, fetchTask);
            VariantHolder variantHolder = this.requestRegistry;
            variantHolder.getClass();
            ((ConcurrentHashMap) variantHolder.secondary).put(token, new Forwarder(tabId, resultHandler));
            TorrentTimeoutTask timeoutTask = new TorrentTimeoutTask(this, timeoutPayload, (byte) 0);
            Handler handler = this.mainHandler;
            // The timeout task fires after 20000 ms (20 seconds); because onTorrentResult removes
            // the token, whichever of reply and timeout arrives first is handled and the other
            // finds nothing.
            handler.postDelayed(timeoutTask, 20000L);
            handler.post(new ScriptEvaluator(this, webView, script, timeoutPayload, (byte) 2));
            return;
        }
        // Cross-site or non-http pages are fetched without the page's credentials on a daemon
        // thread, which does not keep the process alive.
        Thread thread = new Thread(new FetchTask(this, str, str2, str3, host, z, (byte) 0), "browser-torrent");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Handles a JSON reply from the injected script or the timeout payload, and hands the parsed
     * result, or null, to the waiting request on the main thread.
     */
    public final void onTorrentResult(String str) {
        String token = PlayerComposables.extractTokenId(str);
        if (token == null) {
            return;
        }
        VariantHolder variantHolder = this.requestRegistry;
        variantHolder.getClass();
        // Removing the entry makes each token single-use: a late or duplicate reply for it returns
        // here without effect.
        Forwarder request = (Forwarder) ((ConcurrentHashMap) variantHolder.secondary).remove(token);
        if (request == null) {
            return;
        }
        TorrentResult torrentResult = null;
        if (!StringUtils2.H0(str)) {
            Object parsed;
            try {
                JSONObject jSONObject = new JSONObject(str);
                String resultToken = jSONObject.optString("t");
                // The "t" inside the JSON must equal the extracted token; a mismatch, a parse
                // failure or an empty string all give the handler null.
                if (!StringUtils2.H0(token) && resultToken != null && !StringUtils2.H0(resultToken) && token.equals(resultToken)) {
                    JSONObject result = jSONObject.optJSONObject("r");
                    if (result == null) {
                        // A reply without "r", such as the timeout payload, becomes a result with
                        // status 0 and empty error, URL and data.
                        parsed = new TorrentResult(0, "", "", "");
                    } else {
                        String error = result.optString("err", "");
                        error.getClass();
                        String shortError = StringUtils2.V0(120, error);
                        int status = result.optInt("status", 0);
                        String resultUrl = result.optString("url", "");
                        resultUrl.getClass();
                        String base64 = result.optString("b64", "");
                        base64.getClass();
                        parsed = new TorrentResult(status, shortError, resultUrl, base64);
                    }
                } else {
                    parsed = null;
                }
            } catch (Throwable th) {
                parsed = new RunCatchingFailure(th);
            }
            if (!(parsed instanceof RunCatchingFailure)) {
                torrentResult = (TorrentResult) parsed;
            }
        }
        // Replies come in through the JavaScript bridge, which may call on a background thread, so
        // the handler is re-posted to the main handler unless already on the main looper.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            request.b.a(torrentResult);
        } else {
            this.mainHandler.post(new TaskDispatcher(request, torrentResult, (byte) 7));
        }
    }

    /**
     * Returns false when no fullscreen view is shown; otherwise clears the state first, detaches
     * the view from its parent, notifies the page through the callback and forgets the callback.
     */
    public final boolean hideCustomView() {
        MutableState mutableState = this.customViewState;
        View view = (View) mutableState.getValue();
        if (view == null) {
            return false;
        }
        // The state is cleared before the callback runs, so the UI stops showing the view even if
        // the page reacts by asking for another one.
        mutableState.g(null);
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        WebChromeClient.CustomViewCallback customViewCallback = this.customViewCallback;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        this.customViewCallback = null;
        return true;
    }

    public final FrameLayout getContainerView() {
        return (FrameLayout) this.containerView$delegate.getValue();
    }

    /**
     * Does nothing when there is no selected tab or its WebView has no back history.
     */
    public final void goBack() {
        WebView webView = currentWebView();
        if (webView == null) {
            return;
        }
        if (!webView.canGoBack()) {
            webView = null;
        }
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Opens user input in the selected tab: magnet links go to the torrent repository, anything
     * else becomes a URL or a search and is loaded, opening a home tab first if none exists.
     */
    public final void navigate(String url) {
        String target;
        url.getClass();
        String trimmed = StringUtils2.X0(url).toString();
        if (trimmed.length() == 0) {
            return;
        }
        // Magnet links never reach a WebView.
        if (StringUtils.r0(trimmed, "magnet:", true)) {
            TorrentRepository.addMagnet(this.torrentService, trimmed, null, null, 6);
            return;
        }
        WebView webView = currentWebView();
        if (webView == null) {
            // Mask 3 has bit 1 set, so the tab opens on the home page and is not a popup; if the
            // 10-tab limit leaves no tab selected, the input is dropped.
            newTabDefault(this, null, 3);
            webView = currentWebView();
            if (webView == null) {
                return;
            }
        }
        // Input already carrying one of these schemes is loaded unchanged.
        if (StringUtils.r0(trimmed, "http://", true) || StringUtils.r0(trimmed, "https://", true) || StringUtils.r0(trimmed, "about:", true) || StringUtils.r0(trimmed, "file://", true) || StringUtils.r0(trimmed, "data:", true)) {
            target = trimmed;
        } else if (StringUtils2.w0(trimmed, ' ') || !StringUtils2.w0(trimmed, '.')) {
            target = ContextRestorer.g("https://duckduckgo.com/?q=", Uri.encode(trimmed));
        } else {
            target = "https://".concat(trimmed);
        }
        Object obj = null;
        Iterator it = this.tabs.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((TabEntry) next).webView == webView) {
                obj = next;
                break;
            }
        }
        TabEntry tabEntry = (TabEntry) obj;
        if (tabEntry != null) {
            // A tab the user navigates is no longer treated as a popup, so
            // blockNonPublicNavigation stops checking it.
            this.popupTabIds.remove(Integer.valueOf(tabEntry.id));
        }
        webView.loadUrl(target);
    }

    /**
     * Makes up to 7 requests (i from 0 to 6), returning the first response outside 300..399, and
     * null with a logged error when a redirect lacks a Location or the hops run out.
     */
    public final HttpResponse fetchWithRedirects(String str, String str2, String str3) throws MalformedURLException {
        String target = StringUtils.p0(str, " ", "%20");
        String userAgent = "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.2";
        if (!StringUtils2.H0(str2)) {
            userAgent = str2;
        }
        // A default user agent is used when str2 fails the blank check; str3 is the referring
        // page.
        for (int i = 0; i <= 6; i++) {
            RequestBuilder requestBuilder = new RequestBuilder((byte) 8);
            requestBuilder.G(target);
            requestBuilder.x("User-Agent", userAgent);
            if (StringUtils.r0(str3, "http", false)) {
                requestBuilder.x("Referer", str3);
            }
            // Cookies are chosen again for each hop's target, so a redirect to another site drops
            // the referring site's cookies.
            String cookies = cookiesFor(target, str3);
            if (cookies != null) {
                requestBuilder.x("Cookie", cookies);
            }
            HttpRequest request = requestBuilder.i();
            HttpClient httpClient = this.httpClient;
            httpClient.getClass();
            HttpResponse response = new HttpCall(httpClient, request).d();
            int code = response.d;
            // Any code below 300 or from 400 up, errors included, is returned to the caller, who
            // then owns and must close it.
            if (300 > code || code >= 400) {
                return response;
            }
            String location = HttpResponse.b(response, "Location");
            // The redirect response is closed before the next request so its connection is
            // released.
            response.close();
            if (location == null || StringUtils2.H0(location)) {
                jp0.error("redirect without Location");
                return null;
            }
            // Resolving against the current URL turns a relative Location such as "/file.torrent"
            // into a full URL on the same host.
            String next = new URL(new URL(target), location).toString();
            next.getClass();
            target = next;
        }
        jp0.error("too many redirects");
        return null;
    }

    /**
     * Hands the selected tab's page to another app; pages whose URL fails the "http" check are not
     * offered.
     */
    public final void openExternally() {
        Object outcome;
        PageState pageState = currentTabState();
        if (pageState == null) {
            return;
        }
        String str = pageState.url;
        if (!StringUtils.r0(str, "http", false)) {
            str = null;
        }
        if (str == null) {
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context need not be an Activity.
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            outcome = UnitValue.a;
        } catch (Throwable th) {
            outcome = new RunCatchingFailure(th);
        }
        // A failure, such as no app handling the URL, is turned into the noExternalBrowser message
        // instead of an exception.
        if (Failures.a(outcome) != null) {
            String message = ProviderNames.activeConfig().noExternalBrowser();
            this.torrentService.messenger.k(message);
        }
    }

    /**
     * Builds a new list of each tab's current PageState in tab order, so observers get a fresh
     * value.
     */
    public final void publishTabs() {
        ArrayList arrayList = this.tabs;
        ArrayList states = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            states.add(((TabEntry) arrayList.get(i)).state);
        }
        MutableState mutableState = this.tabsState;
        mutableState.getClass();
        mutableState.h(null, states);
    }

    /**
     * Same pattern as refreshMedia: a copy of the selected tab's history, or an empty list.
     */
    public final void refreshHistory() {
        Object value = this.selectedTabState.getValue();
        List list = (List) this.historyByTab.get(value);
        List snapshot = list != null ? CollectionOps.Y0(list) : kotlin.collections.CollectionsKt.emptyList();
        MutableState mutableState = this.historyState;
        mutableState.getClass();
        mutableState.h(null, snapshot);
    }

    /** The toolbar's other action: a new tab on the home page (newTab's default form). */
    public static void performAction$default(BrowserController browserController, String str, int i) {
        newTabDefault(browserController, str, i);
    }

    /** The selected tab's page state, or null when no tab is open. */
    public final PageState currentPage() {
        return currentTabState();
    }

    /**
     * Ignores ids that match no open tab; otherwise leaves fullscreen, switches the selection and
     * refreshes visibility, pause state and the per-tab media and history lists.
     */
    public final void selectTab(int id) {
        boolean found = false;
        for (Object tab : this.tabs) {
            if (((TabEntry) tab).id == id) {
                found = true;
                break;
            }
        }
        if (!found) {
            return;
        }
        // Fullscreen is left before switching, so the old tab's custom view does not stay over the
        // new tab.
        hideCustomView();
        this.selectedTabState.h(null, Integer.valueOf(id));
        updateTabVisibility();
        updateLifecycle();
        refreshMedia();
        refreshHistory();
    }

    /** Detaches a tab's WebView from the browser: its fullscreen view, its page load and its pending in-page requests. */
    public final void releaseView(WebView webView) {
        hideCustomViewIfActive(webView);
        // Failures are only logged so closeTab can still remove the tab.
        try {
            webView.stopLoading();
            webView.removeJavascriptInterface("garsatro");
            webView.setDownloadListener(null);
        } catch (Throwable th) {
            Log.w("BrowserController", "release view: " + th);
        }
    }

    /** Closes a tab and selects its neighbour (or none when it was the last). */
    public final void closeTab(int id) {
        int index = -1;
        for (int i = 0; i < this.tabs.size(); i++) {
            if (((TabEntry) this.tabs.get(i)).id == id) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        TabEntry tabEntry = (TabEntry) this.tabs.get(index);
        WebView webView = tabEntry.webView;
        // Released before removal and destroy, so fullscreen is left and loading is stopped while
        // the WebView still belongs to a tab.
        releaseView(webView);
        this.tabs.remove(index);
        getContainerView().removeView(webView);
        try {
            // Failures in destroy are ignored so the per-tab maps below are always cleaned up.
            webView.destroy();
        } catch (Throwable ignored) {
        }
        Integer tabId = Integer.valueOf(id);
        this.mediaByTab.remove(tabId);
        this.historyByTab.remove(tabId);
        this.hostCache.remove(tabId);
        this.resultCache.remove(tabId);
        this.popupTabIds.remove(tabId);
        this.agentTabIds.remove(tabId);
        // An unselected tab's closing leaves the selection unchanged; closing the last tab sets
        // -1.
        if (((Number) this.selectedTabState.getValue()).intValue() == id) {
            int next = this.tabs.isEmpty() ? -1 : ((TabEntry) this.tabs.get(Math.min(index, this.tabs.size() - 1))).id;
            this.selectedTabState.h(null, Integer.valueOf(next));
        }
        updateTabVisibility();
        updateLifecycle();
        publishTabs();
        refreshMedia();
        refreshHistory();
    }
}
