/*
 * Runs the RSS tab against a local HTTP server whose answers are set per path in the served map,
 * while every requested path is logged for checks. Feeds are added either through the screen form
 * or directly through the RssRepository the app exposes. The tests then check the feed list, the
 * feeds file rss_feeds.json, the HTTP download list and, where the torrent engine starts, the
 * torrent repository. Refreshes and downloads run in the background, so the tests poll with
 * waitFor, which also advances the main looper. One test routes plain HTTP through the local
 * server as a proxy through JVM system properties, which the teardown clears.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DownloadItem;
import unnamed.Feed;
import unnamed.FileUtils;
import unnamed.ProviderNames;
import unnamed.Results;
import unnamed.RssRepository;
import unnamed.TextCharsets;
import unnamed.TorrentRepository;
import unnamed.UiStrings;

/**
 * The RSS tab: feeds served by a local server on 127.0.0.1, added as the screen adds them (the
 * user's own feeds are not held to public hosts), refreshed, their items downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RssTabTest {
    private static final String HASH2 = "2222222222222222222222222222222222222222";
    private static final String HASH3 = "3333333333333333333333333333333333333333";

    private final UiStrings strings = ProviderNames.activeConfig();
    /**
     * Path to {status, body bytes}. It is a concurrent map because the server's handler threads
     * read it while the test thread changes answers mid-test.
     */
    private final Map<String, Object[]> served = new ConcurrentHashMap<>();
    /**
     * Every path the server was asked for, in order. It is copy-on-write so the test can read it
     * while handler threads append.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private final GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
    /**
     * The app's downloadMonitor field is the RSS repository these tests drive.
     */
    private final RssRepository rss = app.downloadMonitor;
    private HttpServer server;
    private String base;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Binding to the loopback address with port 0 takes any free local port; base is then
        // built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            // Paths not set up answer 404 with an empty body.
            Object[] answer = served.getOrDefault(path, new Object[] {404, new byte[0]});
            byte[] body = (byte[]) answer[1];
            // A length of -1 tells HttpServer there is no body, so an empty answer is sent without
            // one and nothing is written below.
            exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // The enclosure test routes plain HTTP through this server as a proxy. Clearing the
        // properties keeps that routing out of later tests in the same JVM.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void serve(String path, int status, String body) {
        served.put(path, new Object[] {status, body.getBytes(StandardCharsets.UTF_8)});
    }

    /** An RSS document of the given items, each {title, guid, link, magnet or null, enclosure or null}. */
    private static String rssOf(String title, String[]... items) {
        // The title and fields are written without escaping, so callers pass text without markup
        // characters.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><rss><channel><title>" + title + "</title>");
        for (String[] item : items) {
            xml.append("<item><title>").append(item[0]).append("</title><guid>").append(item[1]).append("</guid><link>")
                    .append(item[2]).append("</link>");
            if (item[3] != null) {
                // A magnet link's "&" is escaped as "&amp;" so the XML still parses, and the feed
                // must find the link inside the description text.
                xml.append("<description>get it: ").append(item[3].replace("&", "&amp;")).append("</description>");
            }
            if (item[4] != null) {
                // The enclosure is typed as a BitTorrent file, which is how the feed marks a
                // torrent carried by the item.
                xml.append("<enclosure url=\"").append(item[4]).append("\" type=\"application/x-bittorrent\"/>");
            }
            xml.append("</item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    private void open() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "RSS");
        // Opening on the RSS tab goes through the same "open_tab" extra the app uses, so the
        // screen starts on that tab.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label) {
        StartApp.tapText(activity, label, 0);
    }

    /** Taps the field's label and types into the field that takes the focus. */
    private void type(String label, String text) {
        tap(label);
        ((EditText) activity.getWindow().getDecorView().findFocus()).getText().append(text);
        idle();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void waitForText(String text) throws InterruptedException {
        waitFor(text + " on screen", () -> words().contains(text));
    }

    private Feed onlyFeed() {
        // The feeds value is an untyped list; the helper asserts exactly one feed before casting.
        List feeds = (List) rss.feeds.getValue();
        assertEquals(1, feeds.size());
        return (Feed) feeds.get(0);
    }

    private JSONArray savedFeeds() throws Exception {
        // The feeds file is read from disk, which shows the in-memory state was saved.
        return new JSONArray(FileUtils.readText(new File(app.getFilesDir(), "rss_feeds.json"), TextCharsets.UTF_8));
    }

    private boolean downloadListed(String url) {
        // Scans the HTTP download manager's current items for an exact URL match.
        for (Object item : (List) app.getHttpDownloads().items.getValue()) {
            if (((DownloadItem) item).url.equals(url)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the torrent engine runs here (libtorrent4j's real library; on Arm only the stand-in loads). */
    private boolean engineRuns() throws InterruptedException {
        TorrentRepository repo = app.getRepository();
        // The engine starts in the background, so the result is known only once engineReady
        // completes.
        waitFor("the engine's start-up", () -> repo.engineReady.isCompleted());
        boolean runs = Boolean.TRUE.equals(repo.engineReady.getCompleted());
        // The result must agree with the libtorrent4j.jni.path property: a path containing
        // "/stub/" must mean no engine, and any other path a running one.
        assertEquals(!System.getProperty("libtorrent4j.jni.path", "").contains("/stub/"), runs);
        return runs;
    }

    private static String magnet(String hash, String name) {
        return "magnet:?xt=urn:btih:" + hash + "&dn=" + name;
    }

    @Test
    public void addFeedFromTheScreenListsItsItemsMarkedSeenAndRemoveFeedDropsIt() throws Exception {
        // One magnet-only item and one plain-link item, so the backlog covers both kinds of link.
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S01E01", "g-1", "https://site.example/1", magnet(HASH2, "S01E01"), null},
                new String[] {"Other thing", "g-2", base + "/files/other.mkv", null, null}));
        open();
        assertTrue(words().contains(strings.noRssFeeds()));
        tap(strings.addFeed());
        type(strings.feedUrl(), base + "/feed.xml");
        // " Show , ,EXTRA" is saved as ["show","extra"]: each part is trimmed and lower-cased, and
        // the blank part is dropped.
        type(strings.keywords(), " Show , ,EXTRA");
        tap(strings.autoDownloadMatches());
        tap(strings.add());
        waitForText("Shows");
        // The form closes; the feed shows its URL, keywords and the items of its first fetch.
        assertFalse(words().contains(strings.feedUrl()));
        // The feed's line joins the keywords with ", " and adds " · " before the auto-download
        // label.
        assertTrue(words().containsAll(List.of(base + "/feed.xml", "show, extra \u00b7 " + strings.autoDownloadMatches(), "Show S01E01", "Other thing")));

        JSONObject saved = savedFeeds().getJSONObject(0);
        assertEquals(onlyFeed().id, saved.getString("id"));
        assertEquals(base + "/feed.xml", saved.getString("url"));
        assertTrue(saved.getBoolean("auto"));
        assertFalse(saved.getBoolean("po"));
        assertEquals("[\"show\",\"extra\"]", saved.getJSONArray("keywords").toString());
        // The backlog is marked seen, so it is never downloaded automatically.
        assertEquals("[\"g-1\",\"g-2\"]", saved.getJSONArray("seen").toString());
        assertFalse(downloadListed(base + "/files/other.mkv"));

        tap(strings.removeFeed());
        // Removing asks for confirmation, so Delete must be tapped as well.
        tap(strings.delete());
        waitForText(strings.noRssFeeds());
        assertFalse(words().contains("Shows"));
        assertEquals(0, savedFeeds().length());
    }

    @Test
    public void refreshDownloadsTheNewItemsWhoseTitleHoldsAKeyword() throws Exception {
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S01E01", "g-1", base + "/files/e1.mkv", null, null}));
        // At add time, g-1 is fetched and marked seen, so the refresh below must not download e1.
        assertTrue(rss.addFeed(base + "/feed.xml", List.of("show"), true, false) instanceof Feed);
        // The second answer adds g-2, a magnet match; g-3, a plain-link match whose "SHOW" shows
        // the keyword test ignores case; and g-4, which holds no keyword.
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S01E01", "g-1", base + "/files/e1.mkv", null, null},
                new String[] {"Show S01E02", "g-2", "https://site.example/2", magnet(HASH2, "S01E02"), null},
                new String[] {"The SHOW S01E03", "g-3", base + "/files/e3.mkv", null, null},
                new String[] {"Unrelated", "g-4", base + "/files/u.mkv", magnet(HASH3, "Unrelated"), null}));
        open();
        tap(strings.refresh());
        waitForText("Unrelated");
        // A plain http(s) link goes to the download manager; a magnet to the torrent repository.
        waitFor("the matching http item in the downloads", () -> downloadListed(base + "/files/e3.mkv"));
        boolean engineRuns = engineRuns();
        TorrentRepository repo = app.getRepository();
        // Without a running engine no torrent entry can appear, so the wait passes at once in that
        // case.
        waitFor("the matching magnet", () -> !engineRuns || repo.entryFor(HASH2) != null);
        Set seen = (Set) rss.seenIds.get(onlyFeed().id);
        // g-3 is marked seen once its download is started. g-2 is marked only if the engine took
        // the magnet, so it must be seen exactly when the engine runs.
        waitFor("the started items marked seen", () -> seen.contains("g-3") && seen.contains("g-2") == engineRuns);
        // Items seen before and items without a keyword are left alone.
        assertFalse(downloadListed(base + "/files/e1.mkv"));
        assertFalse(downloadListed(base + "/files/u.mkv"));
        assertNull(repo.entryFor(HASH3));
        // g-4 is neither downloaded nor marked seen, so a later keyword change could still pick it
        // up.
        assertFalse(seen.contains("g-4"));
    }

    @Test
    public void theStartRefreshesStaleFeedsAndNotAgainWithinFifteenMinutes() throws Exception {
        // Added before the start's "rss-startup" refresh (4 s after the app's creation) runs.
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S01E01", "g-1", base + "/files/e1.mkv", null, null}));
        assertTrue(rss.addFeed(base + "/feed.xml", List.of("show"), true, false) instanceof Feed);
        // 0 means no refresh has run yet, so the start's refresh finds the feed stale.
        assertEquals(0L, rss.lastRefreshMillis);
        // The answer changes after the add, so only the start's refresh can bring in e2.
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S01E01", "g-1", base + "/files/e1.mkv", null, null},
                new String[] {"Show S01E02", "g-2", base + "/files/e2.mkv", null, null}));
        waitFor("the start's refresh", () -> downloadListed(base + "/files/e2.mkv"));
        assertTrue(rss.lastRefreshMillis > 0);

        int fetches = requested.size();
        // The count is compared only after the refresh ends, so a late fetch from it cannot be
        // mistaken for a new one.
        waitFor("the start's refresh to end", () -> !rss.refreshing.get());
        // Called right after a refresh, this must not fetch anything.
        RssRepository.refreshIfStale(rss);
        assertEquals(fetches, requested.size());
        // Moving the last refresh back by 900 000 ms, which is 15 minutes, makes the feed stale
        // again. The next call then fetches the single feed once.
        rss.lastRefreshMillis -= 900000L;
        RssRepository.refreshIfStale(rss);
        assertEquals(fetches + 1, requested.size());
    }

    @Test
    public void downloadOfAnItemFetchesTheTorrentItCarriesAsAnEnclosure() throws Exception {
        // A small single-file torrent.
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        // A bencoded info dictionary for a single 16-byte file with one 16 384-byte piece; the
        // pieces field takes the next 20 bytes.
        info.write("d6:lengthi16e4:name10:s02e01.mkv12:piece lengthi16384e6:pieces20:".getBytes(StandardCharsets.US_ASCII));
        info.write(new byte[20]);
        info.write('e');
        StringBuilder hash = new StringBuilder();
        // The info hash is the SHA-1 of the info dictionary's exact bytes, written as 40
        // lower-case hex digits with %02x.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(info.toByteArray())) {
            hash.append(String.format("%02x", b));
        }
        ByteArrayOutputStream torrent = new ByteArrayOutputStream();
        torrent.write("d4:info".getBytes(StandardCharsets.US_ASCII));
        // The full torrent wraps those same bytes under "info", so the hash above matches what the
        // engine computes.
        info.writeTo(torrent);
        torrent.write('e');
        // Through a proxy the request line carries a full URL, but getRequestURI().getPath() keeps
        // only the path, so this key matches.
        served.put("/files/s02e01.torrent", new Object[] {200, torrent.toByteArray()});
        // Item links are fetched only from public hosts: the enclosure names a public address, and the
        // local server answers for it as the proxy, so that address is never contacted.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        serve("/feed.xml", 200, rssOf("Shows", new String[] {"Show S02E01", "g-5", base + "/page/s02e01.html", null,
                "http://192.88.99.1/files/s02e01.torrent"}));
        // No keywords and auto-download off, so nothing downloads until Download is tapped.
        assertTrue(rss.addFeed(base + "/feed.xml", List.of(), false, false) instanceof Feed);
        open();
        // The feed has one item, so there is a single Download control to tap.
        tap(strings.download());
        waitFor("the torrent's fetch", () -> requested.contains("/files/s02e01.torrent"));
        // The item's page is not downloaded in its place.
        assertFalse(downloadListed(base + "/page/s02e01.html"));
        boolean engineRuns = engineRuns();
        TorrentRepository repo = app.getRepository();
        waitFor("the imported torrent", () -> !engineRuns || repo.entryFor(hash.toString()) != null);
        // With the engine running, the entry is named after the torrent's file; without it, no
        // entry exists.
        assertEquals(engineRuns ? "s02e01.mkv" : null, repo.entryFor(hash.toString()) == null ? null : repo.entryFor(hash.toString()).name);
    }

    @Test
    public void eachFeedShowsItsOwnLastError() throws Exception {
        serve("/good.xml", 200, rssOf("Good", new String[] {"Good item", "g-1", base + "/files/g.mkv", null, null}));
        serve("/bad.xml", 200, rssOf("Bad", new String[] {"Bad item", "b-1", base + "/files/b.mkv", null, null}));
        rss.addFeed(base + "/good.xml", List.of(), false, false);
        // Both feeds fetch fine when added, so each keeps its items; only the later refresh of
        // bad.xml fails.
        rss.addFeed(base + "/bad.xml", List.of(), false, false);
        serve("/bad.xml", 500, "");
        open();
        tap(strings.refresh());
        // The error line is the error prefix followed by the HTTP status.
        waitForText(strings.errorPrefix() + "HTTP 500");
        List<String> words = words();
        // The error shows under the failed feed, whose items of the last good fetch stay.
        assertTrue(words.indexOf(strings.errorPrefix() + "HTTP 500") > words.indexOf("Bad"));
        assertTrue(words.containsAll(List.of("Good item", "Bad item")));
        // Only one error line appears, so the good feed shows none.
        assertEquals(1, words.stream().filter(word -> word.startsWith(strings.errorPrefix())).count());
        // The error is saved with the feed; the bad feed was added second, so it is at index 1.
        assertEquals("HTTP 500", savedFeeds().getJSONObject(1).getString("err"));
    }

    @Test
    public void addFeedRefusesOtherSchemesDuplicatesFailedFetchesAndLocalHostsWhenGuarded() throws Exception {
        // The feed has no title, which leads to the host fallback checked at the end.
        serve("/feed.xml", 200, rssOf(""));
        assertEquals("not an http(s) URL", Results.exceptionOrNull(rss.addFeed("ftp://127.0.0.1/feed.xml", List.of(), false, false)).getMessage());
        assertEquals("HTTP 404", Results.exceptionOrNull(rss.addFeed(base + "/missing.xml", List.of(), false, false)).getMessage());
        // The agent's feeds (poFlag) are held to public hosts.
        assertEquals("Local and private network URLs are not allowed",
                Results.exceptionOrNull(rss.addFeed(base + "/feed.xml", List.of(), false, true)).getMessage());
        // Every refused add leaves the list empty, including the one that failed with HTTP 404.
        assertTrue(((List) rss.feeds.getValue()).isEmpty());
        assertTrue(rss.addFeed(base + "/feed.xml", List.of(), false, false) instanceof Feed);
        // The URL is trimmed before the duplicate check, so the padded copy is refused.
        assertEquals("feed already added", Results.exceptionOrNull(rss.addFeed(" " + base + "/feed.xml ", List.of(), false, false)).getMessage());
        // A blank feed title falls back to the host.
        assertEquals("127.0.0.1", onlyFeed().title);
    }
}
