package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import unnamed.BrowserController;
import unnamed.ComposeHostView;
import unnamed.DownloadItem;
import unnamed.FileUtils;
import unnamed.ProviderNames;
import unnamed.ContentStore;
import unnamed.TabRequest;
import unnamed.TorrentRepository;
import unnamed.UiStrings;

/**
 * The Browser tab, from the app's start: the screen's controls, and the WebView's callbacks driven
 * as WebView and the page would call them (Robolectric's WebView loads nothing and runs no script).
 * Files and pages come from a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabTest {
    /**
     * Labels come from the active provider config, and every tap and text check goes through them,
     * so the tests follow whatever wording that config supplies.
     */
    private final UiStrings strings = ProviderNames.activeConfig();
    private MockWebServer server;
    private MainActivity activity;
    private BrowserController browser;
    private String home;

    @Before
    public void startServerAndApp() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the OS pick a free port, and server.url() carries it afterwards, so
        // addresses can only be built after start.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        home = server.url("/home").toString();
        // Stored before the activity is built, since the first Browser visit opens its tab on this
        // setting and the first test checks the tab's URL equals home.
        new ContentStore(RuntimeEnvironment.getApplication()).put("browser_homepage", home);
        // The open_tab extra makes the activity start on the Browser tab.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "BROWSER");
        // setup() takes the activity through create, start and resume, so its views exist when the
        // application's browser controller is read.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        browser = ((GarsaTroApp) activity.getApplication()).browser;
        // Lets work posted to the main looper during startup finish before any test looks at
        // browser.tabs or the screen.
        idle();
    }

    @After
    public void stopServer() throws Exception {
        // Shut down after each test, so every test gets a fresh port and an empty request queue.
        server.shutdown();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper; without it, UI changes posted by
        // callbacks are not yet visible to words() or the controller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ComposeHostView host() {
        // Takes the first child of the content root as the Compose host; the fullscreen test
        // compares a video view's grandparent against it.
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label) {
        StartApp.tapText(activity, label, -1);
    }

    /** Types an address and taps Open. */
    private void open(String address) {
        // Tapping the placeholder focuses the address field, so findFocus() returns that EditText;
        // idling after the append lets the field's state settle before Open is tapped.
        tap(strings.searchOrAddress());
        ((EditText) activity.getWindow().getDecorView().findFocus()).getText().append(address);
        idle();
        tap(strings.open());
    }

    private WebView view() {
        return browser.currentWebView();
    }

    private static ShadowWebView shadow(WebView view) {
        return shadowOf(view);
    }

    /** What WebView tells the clients while it loads the page it was sent to, the page's title last. */
    private void load(String title) {
        WebView view = view();
        // The URL the view was last sent to; every callback below reports this same address, as
        // for a load without redirects.
        String url = view.getUrl();
        WebViewClient client = shadow(view).getWebViewClient();
        WebChromeClient chrome = shadow(view).getWebChromeClient();
        // Gives the shadow a back/forward list entry, as a real load would add one.
        shadow(view).pushEntryToHistory(url);
        // Order follows a real load: start, progress 100, title, then finish.
        client.onPageStarted(view, url, null);
        chrome.onProgressChanged(view, 100);
        chrome.onReceivedTitle(view, title);
        client.onPageFinished(view, url);
        idle();
    }

    /**
     * mainFrame separates page loads from subresources and gesture separates user taps from loads
     * the page starts itself; the ad filter, error and magnet tests vary these two.
     */
    private static WebResourceRequest request(String url, boolean mainFrame, boolean gesture) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return gesture;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /**
     * Polls for up to 30 seconds, for work finishing on other threads such as the torrent engine
     * or background fetches.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
            // Each round both sleeps and advances the looper by 50 ms, so results from background
            // threads and delayed main-thread tasks both get a chance to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for the engine's start; true where it runs (libtorrent4j's real native library; not on Arm). */
    private boolean engineRuns() throws InterruptedException {
        TorrentRepository repo = ((GarsaTroApp) activity.getApplication()).getRepository();
        // engineReady completes once the engine has tried to start; its value tells whether it
        // came up.
        waitFor("the engine's start", repo.engineReady::isCompleted);
        // Boolean.TRUE.equals also gives false for a null result.
        return Boolean.TRUE.equals(repo.engineReady.getCompleted());
    }

    /** A one-file .torrent (bencoded) and its info hash. */
    private static byte[][] torrentFile(String name) throws Exception {
        // The info dictionary is written by hand in bencoding: a 5-byte file with the given name
        // and 16384-byte pieces; the name's length prefix is its char count, which matches its
        // byte count for ASCII names like those used here.
        Buffer info = new Buffer().writeUtf8("d6:lengthi5e4:name" + name.length() + ":" + name + "12:piece lengthi16384e6:pieces20:")
                .write(new byte[20]).writeUtf8("e");
        // readByteArray drains the buffer, so the bytes are kept for both the file and the hash.
        byte[] infoBytes = info.readByteArray();
        byte[] file = new Buffer().writeUtf8("d4:info").write(infoBytes).writeUtf8("e").readByteArray();
        // Index 0 is the whole .torrent (the info bytes wrapped in an outer dictionary), index 1
        // the SHA-1 of those info bytes exactly as written; the tests hex-encode it and look it up
        // with entryFor.
        return new byte[][] {file, MessageDigest.getInstance("SHA-1").digest(infoBytes)};
    }

    /**
     * Two lowercase hex digits per byte, negative bytes included, so a 20-byte SHA-1 gives 40
     * characters.
     */
    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    @Test
    public void addressFieldTabsAndToolbarDriveTheSelectedTab() {
        // The first visit opened a tab on the home page setting.
        assertEquals(1, browser.tabs.size());
        // One tab on the home setting, before anything is typed.
        assertEquals(home, view().getUrl());
        load("Home");
        // Text with a space is taken as a search: it goes into the search URL's q parameter with
        // the space as %20.
        open("free films");
        assertEquals("https://duckduckgo.com/?q=free%20films", view().getUrl());
        open("example.org");
        assertEquals("https://example.org", view().getUrl());
        String page = server.url("/a").toString();
        open(page);
        assertEquals(page, view().getUrl());
        WebView view = view();
        // A start and 45% progress without a finish leave the tab mid-load, so the loading label
        // shows the percent.
        shadow(view).getWebViewClient().onPageStarted(view, page, null);
        shadow(view).getWebChromeClient().onProgressChanged(view, 45);
        idle();
        assertTrue(words().contains(strings.loadingText() + " 45%"));
        tap(strings.stop());
        load("Page A");
        assertTrue(words().contains("Page A"));
        // Each toolbar button calls the matching WebView method once on the selected view; the
        // shadow only counts the calls.
        tap(strings.reload());
        assertEquals(1, shadow(view).getReloadInvocations());
        tap(strings.back());
        assertEquals(1, shadow(view).getGoBackInvocations());
        tap(strings.forward());
        assertEquals(1, shadow(view).getGoForwardInvocations());
        tap(strings.openInSystemBrowser());
        // Open in system browser starts an ACTION_VIEW intent for the current URL, which the
        // shadow application records instead of launching.
        Intent external = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(view.getUrl(), external.getDataString());
        // A second tab (on the home page), then back to the first, and the second closed.
        tap(strings.newTab());
        // The new tab opens on home and becomes selected, so view() now returns its WebView.
        assertEquals(2, browser.tabs.size());
        assertEquals(home, view().getUrl());
        // The first tab is listed under its title, and tapping it selects the original WebView
        // again.
        tap("Page A");
        assertEquals(view, view());
        // The ✕ closes a tab, taking the count from 2 back to 1.
        tap("\u2715");
        assertEquals(1, browser.tabs.size());
        // Ten tabs at most.
        for (int i = 0; i < 10; i++) {
            tap(strings.newTab());
        }
        assertEquals(10, browser.tabs.size());
        assertTrue(words().contains(strings.tooManyTabs()));
    }

    @Test
    public void aFailedPageSaysSoAndACrashedRendererGetsANewView() {
        WebView view = view();
        // Error object in the shape WebView passes; only its description reaches the screen.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() {
                return -2;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
        // A failed image leaves the page as it is; a failed page says so.
        shadow(view).getWebViewClient().onReceivedError(view, request(home + "/logo.png", false, false), error);
        idle();
        assertFalse(words().contains(strings.pageUnavailable() + ": net::ERR_NAME_NOT_RESOLVED"));
        // The same error for the main frame puts the description after the page-unavailable label.
        shadow(view).getWebViewClient().onReceivedError(view, request(home, true, false), error);
        idle();
        assertTrue(words().contains(strings.pageUnavailable() + ": net::ERR_NAME_NOT_RESOLVED"));
        load("Home");
        // Returning true tells WebView the app handled the renderer's death; the app then drops
        // the dead view, seen as destroy() on the old one and a new view on the same URL with the
        // reloading label.
        assertTrue(shadow(view).getWebViewClient().onRenderProcessGone(view, new RenderProcessGoneDetail() {
            public boolean didCrash() {
                return true;
            }

            public int rendererPriorityAtExit() {
                return 0;
            }
        }));
        idle();
        WebView fresh = view();
        assertTrue(fresh != view);
        assertTrue(shadow(view).wasDestroyCalled());
        assertEquals(home, fresh.getUrl());
        assertTrue(words().contains(strings.reloadingText()));
    }

    @Test
    public void finishedPagesAreKeptInTheHistoryUntilCleared() throws Exception {
        // Home finishes first, then page B, so the history holds two distinct URLs.
        load("Home");
        String page = server.url("/b").toString();
        open(page);
        load("Page B");
        // The same page again only refreshes its title.
        load("Page B, updated");
        // History is saved as a JSON array in the app's files dir, newest first, each entry with
        // url and title.
        File saved = new File(activity.getFilesDir(), "browser_history.json");
        JSONArray history = new JSONArray(FileUtils.readText(saved, StandardCharsets.UTF_8));
        // Two entries, not three: the second finish for page B replaced its title instead of
        // adding a row.
        assertEquals(2, history.length());
        assertEquals(page, history.getJSONObject(0).getString("url"));
        assertEquals("Page B, updated", history.getJSONObject(0).getString("title"));
        assertEquals("Home", history.getJSONObject(1).getString("title"));
        tap(strings.history());
        assertTrue(words().contains("Page B, updated"));
        // Tapping an entry by its title opens its URL in the current tab.
        tap("Home");
        assertEquals(home, view().getUrl());
        tap(strings.history());
        // Clearing empties both the list on screen and the saved file.
        tap(strings.clearHistory());
        assertTrue(words().contains(strings.getEmptySecondListMessage()));
        assertEquals(0, new JSONArray(FileUtils.readText(saved, StandardCharsets.UTF_8)).length());
    }

    @Test
    public void adHostsGetAnEmptyAnswerForSubresources() throws Exception {
        WebView view = view();
        WebViewClient client = shadow(view).getWebViewClient();
        // A script from the ad host's subdomain gets a non-null response whose stream ends at
        // once, so read() gives -1.
        WebResourceResponse blocked = client.shouldInterceptRequest(view, request("https://ads.doubleclick.net/banner.js", false, false));
        assertNotNull(blocked);
        assertEquals(-1, blocked.getData().read());
        // Media and torrent paths, other hosts and pages the user opens load as usual.
        assertNull(client.shouldInterceptRequest(view, request("https://cdn.doubleclick.net/clip.mp4", false, false)));
        assertNull(client.shouldInterceptRequest(view, request("https://example.org/app.js", false, false)));
        assertNull(client.shouldInterceptRequest(view, request("https://doubleclick.net/", true, true)));
    }

    @Test
    public void videosOfThePageAreListedAndDownloadOrPlay() throws Exception {
        load("Home");
        WebView view = view();
        WebViewClient client = shadow(view).getWebViewClient();
        // Two addresses differing only in the 480p/720p part count as one video, and the list
        // keeps the 720p one.
        String sd = server.url("/v/clip_480p.mp4").toString();
        String hd = server.url("/v/clip_720p.mp4").toString();
        // Requests the page makes: two qualities of one video (the higher kept) and a segment (skipped).
        client.shouldInterceptRequest(view, request(sd, false, false));
        client.shouldInterceptRequest(view, request(hd, false, false));
        // A .ts segment name is left out of the list.
        client.shouldInterceptRequest(view, request(server.url("/v/seg_12_abcdefgh12.ts").toString(), false, false));
        // The page's probe reports through the garsatro object.
        TabRequest bridge = (TabRequest) shadow(view).getJavascriptInterface("garsatro");
        // A blob: source can't be fetched from outside the page, so it is listed with a notice
        // instead.
        bridge.media(new JSONObject().put("r", new JSONArray().put("blob:" + home + "/1")).toString());
        idle();
        tap(strings.videosOnThisPage());
        // A count of 2: the kept 720p video and the blob entry.
        assertTrue(words().contains(strings.videosOnThisPage() + " (2)"));
        assertTrue(words().contains(hd));
        assertFalse(words().contains(sd));
        assertTrue(words().contains(strings.blobNotGrabbable()));
        tap(strings.play());
        // Play starts an activity carrying the chosen address in its url extra.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(hd, player.getStringExtra("url"));
        tap(strings.download());
        // Download queues an item with the page URL as Referer; afterwards the queued message
        // shows and the blob notice is gone.
        DownloadItem item = (DownloadItem) ((List) ((GarsaTroApp) activity.getApplication()).getHttpDownloads().items.getValue()).get(0);
        assertEquals(hd, item.url);
        assertEquals(home, item.headers.get("Referer"));
        assertTrue(words().contains(String.format(strings.downloadQueuedText(), item.fileName)));
        assertFalse(words().contains(strings.blobNotGrabbable()));
    }

    @Test
    public void linksOfThePageAreListedByKind() throws Exception {
        load("Home");
        WebView view = view();
        String magnet = "magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567";
        // Each link is a u/t pair, address and text, as the page scrape returns them.
        JSONArray links = new JSONArray()
                .put(new JSONObject().put("u", server.url("/next").toString()).put("t", "Next page"))
                .put(new JSONObject().put("u", magnet).put("t", "(magnet on page)"))
                .put(new JSONObject().put("u", server.url("/f/show.torrent?id=3").toString()).put("t", "Get torrent"))
                .put(new JSONObject().put("u", server.url("/v/trailer.mp4?x=1").toString()).put("t", "Trailer"))
                .put(new JSONObject().put("u", server.url("/blank").toString()).put("t", " "));
        // The scrape's answer, given to the callback the app gave with the script.
        shadow(view).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(links.toString()));
        idle();
        tap(strings.videosOnThisPage());
        // Four of five links are counted, with the one whose text is only a space left out;
        // magnet:, .torrent and .mp4 addresses, queries included, get a bracketed kind.
        tap(strings.linksOnThisPage() + " (4)");
        assertTrue(words().contains("Next page"));
        assertTrue(words().contains("[magnet] (magnet on page)"));
        assertTrue(words().contains("[torrent file] Get torrent"));
        assertTrue(words().contains("[video] Trailer"));
        // Tapping a link loads it in the current view and closes the list.
        tap("Next page");
        assertEquals(server.url("/next").toString(), view.getUrl());
        assertFalse(words().contains("Next page"));
    }

    @Test
    public void torrentsFromPagesGoToTheTorrentRepository() throws Exception {
        TorrentRepository repo = ((GarsaTroApp) activity.getApplication()).getRepository();
        boolean engine = engineRuns();
        load("Home");
        WebView view = view();
        // What the main screen's message line is given, every line: later ones may replace it before a look.
        List<String> posted = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Kotlin flow API called from Java: onEach records each message and launchIn starts
        // collecting in a new scope, so messages that replace each other on screen are all caught.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(repo.messenger,
                (message, continuation) -> {
                    posted.add((String) message);
                    return kotlin.Unit.INSTANCE;
                }),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        // A magnet the user taps is added; a page that opens them by itself is limited to three a minute.
        String[] hashes = new String[5];
        for (int i = 0; i < 5; i++) {
            // 40 hex digits from i+1, zero-padded, so each magnet has its own hash.
            hashes[i] = String.format("%040x", i + 1);
            // Only i == 0 carries a gesture; indices 1 to 4 look page-initiated, so index 4 is the
            // fourth such magnet and goes over three a minute.
            shadow(view).getWebViewClient().shouldOverrideUrlLoading(view, request("magnet:?xt=urn:btih:" + hashes[i] + "&dn=M" + i, true, i == 0));
        }
        waitFor("the throttle's message", () -> posted.contains(strings.torrentRequestsThrottled()));
        // A .torrent from another site: fetched off the UI thread, with the page as Referer.
        byte[][] other = torrentFile("other.txt");
        // The server answers the next request with this .torrent's bytes.
        server.enqueue(new MockResponse().setBody(new Buffer().write(other[0])));
        String site = "http://localhost:" + server.getPort();
        open(site + "/list");
        shadow(view).getDownloadListener().onDownloadStart("http://127.0.0.1:" + server.getPort() + "/dl/other.torrent", "TestAgent", "", "", 99);
        // Blocks up to 20 seconds for the background fetch to arrive.
        RecordedRequest fetched = server.takeRequest(20, TimeUnit.SECONDS);
        assertEquals("/dl/other.torrent", fetched.getPath());
        assertEquals("TestAgent", fetched.getHeader("User-Agent"));
        assertEquals(view.getUrl(), fetched.getHeader("Referer"));
        // A .torrent of the same site: the page fetches it with its credentials and answers through garsatro.torrentResult.
        byte[][] same = torrentFile("same.txt");
        // Same host as the page, so the app asks the page's script to fetch it and waits for an
        // answer under a token.
        shadow(view).getDownloadListener().onDownloadStart(site + "/dl/same.torrent", "TestAgent", "", "application/x-bittorrent", 99);
        idle();
        // The token is read from the {t:'…' part of the script the app evaluated, and the answer
        // must echo it to be matched.
        Matcher token = Pattern.compile("\\{t:'([0-9a-f]+)'").matcher(shadow(view).getLastEvaluatedJavascript());
        assertTrue(token.find());
        TabRequest bridge = (TabRequest) shadow(view).getJavascriptInterface("garsatro");
        // The answer holds the token and, under r, the address and the file base64-encoded.
        bridge.torrentResult(new JSONObject().put("t", token.group(1))
                .put("r", new JSONObject().put("url", site + "/dl/same.torrent").put("b64", Base64.getEncoder().encodeToString(same[0]))).toString());
        String otherHash = hex(other[1]);
        String sameHash = hex(same[1]);
        // Torrents are only added when the engine started; otherwise the final checks expect none.
        if (engine) {
            waitFor("the torrents", () -> repo.entryFor(otherHash) != null && repo.entryFor(sameHash) != null && repo.entryFor(hashes[3]) != null);
            assertEquals("other.txt", repo.entryFor(otherHash).name);
            assertEquals("same.txt", repo.entryFor(sameHash).name);
            assertEquals("M0", repo.entryFor(hashes[0]).name);
        }
        // A second's wait and an idle let any late addition appear before the negative checks.
        Thread.sleep(1000);
        idle();
        // The fourth and fifth magnets the page opened by itself were ignored (and nothing is added where the engine can't start).
        assertNull(repo.entryFor(hashes[4]));
        assertEquals(engine, repo.entryFor(hashes[3]) != null);
        assertEquals(engine, repo.entryFor(sameHash) != null);
    }

    @Test
    public void pageDownloadsGoToTheDownloadManagerFiveATabAMinute() throws Exception {
        load("Home");
        WebView view = view();
        // The cookie set for the home URL is expected back as the download's Cookie header.
        android.webkit.CookieManager.getInstance().setCookie(home, "session=42");
        String file = server.url("/files/get?id=7").toString();
        // The Content-Disposition name has a colon, which comes back as an underscore in the file
        // name shown and stored.
        shadow(view).getDownloadListener().onDownloadStart(file, "TestAgent", "attachment; filename=\"Report: 2026.pdf\"", "application/pdf", 3);
        idle();
        assertTrue(words().contains(String.format(strings.downloadingFile(), "Report_ 2026.pdf")));
        DownloadItem item = (DownloadItem) ((List) ((GarsaTroApp) activity.getApplication()).getHttpDownloads().items.getValue()).get(0);
        assertEquals(file, item.url);
        assertEquals("Report_ 2026.pdf", item.fileName);
        assertEquals("TestAgent", item.headers.get("User-Agent"));
        assertEquals(home, item.headers.get("Referer"));
        assertEquals("session=42", item.headers.get("Cookie"));
        // Five more from the same tab make six in all, and only five are queued before the
        // throttle message.
        for (int i = 1; i < 6; i++) {
            shadow(view).getDownloadListener().onDownloadStart(server.url("/files/" + i + ".bin").toString(), "TestAgent", "", "application/octet-stream", 3);
        }
        idle();
        assertEquals(5, ((List) ((GarsaTroApp) activity.getApplication()).getHttpDownloads().items.getValue()).size());
        assertTrue(words().contains(strings.downloadsThrottled()));
        // Another scheme can't be downloaded.
        new unnamed.BrowserDownloadListener(browser, view, 99).onDownloadStart("ftp://127.0.0.1/x.bin", "", "", "", 1);
        idle();
        assertTrue(words().contains(String.format(strings.downloadFailed(), "ftp://127.0.0.1/x.bin")));
    }

    @Test
    public void aPageVideoGoesFullscreenUntilBack() {
        load("Home");
        open(server.url("/watch").toString());
        load("Watch");
        WebView view = view();
        // A plain View is given as the custom view; the callback sets hidden[0] when the app ends
        // fullscreen.
        View video = new View(activity);
        boolean[] hidden = {false};
        shadow(view).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        idle();
        // The custom view sits in a container inside the Compose host, and the address field is
        // gone from the screen.
        assertTrue(video.getParent() != null && video.getParent().getParent() == host());
        assertFalse(words().contains(strings.searchOrAddress()));
        // The first Back leaves fullscreen through the callback instead of navigating.
        activity.onBackPressed();
        idle();
        assertTrue(hidden[0]);
        assertTrue(words().contains(strings.searchOrAddress()));
        // Back again goes back in the page's history.
        activity.onBackPressed();
        assertEquals(1, shadow(view).getGoBackInvocations());
    }
}
