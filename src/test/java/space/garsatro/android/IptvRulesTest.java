/*
 * Robolectric tests that drive the Live TV repositories directly against a local MockWebServer and
 * the app's files directory. The guide tests create EpgRepository instances, call requestGuide,
 * then settle until the request is over, and check the programme count in guideFlow against the
 * server's request count. Cache age and failure timing are simulated by setting file modification
 * times and moving failedAt back, so no test waits hours or minutes. The other tests check
 * IptvRepository's view state after a load or classification, what PlaylistStore reads back from
 * its JSON file, and the channel names MainActivity shows.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Channel;
import unnamed.ComposeHostView;
import unnamed.EpgRepository;
import unnamed.GuideData;
import unnamed.IptvRepository;
import unnamed.PlaylistStore;
import unnamed.SourceConfig;

/** The rules under the Live TV jobs: the guide's cache and failure rules, Xtream's login, categories, the stored sources, the channel cache. */
@RunWith(RobolectricTestRunner.class)
public class IptvRulesTest {
    /**
     * XMLTV with one channel "a" and one programme for it. %1$s and %2$s take the start and stop
     * times so the programme can cover the current moment.
     */
    private static final String GUIDE = "<?xml version=\"1.0\"?><tv><channel id=\"a\"><display-name>A</display-name></channel>"
            + "<programme start=\"%1$s\" stop=\"%2$s\" channel=\"a\"><title>Show</title></programme></tv>";
    /**
     * One server per test instance; stop shuts it down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static GarsaTroApp app() {
        return (GarsaTroApp) RuntimeEnvironment.getApplication();
    }

    private static String guideNow() {
        // Formatted in the JVM's default zone, but Z writes the offset, so the instants stay
        // correct whatever that zone is.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.US);
        long now = System.currentTimeMillis();
        // Start is ten minutes ago and stop ten minutes ahead, so the programme is current while
        // the test runs.
        return String.format(GUIDE, format.format(new java.util.Date(now - 600000)), format.format(new java.util.Date(now + 600000)));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds, each turn sleeping 50 ms and advancing the main looper 50 ms
        // so posted work runs. The final assert fails if the condition never held.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the repository's request is over (loading off, no active request). */
    private static void settle(EpgRepository epg) throws InterruptedException {
        // Gives the background request time to begin, so an idle state seen before it starts can't
        // end the wait early.
        Thread.sleep(200);
        await(() -> epg.activeRequest == null && !Boolean.TRUE.equals(epg.loadingState.getValue()));
    }

    private static int programmes(EpgRepository epg) {
        // Counts the entries of the GuideData held in guideFlow; the cast fails if the flow holds
        // anything else.
        return ((GuideData) epg.guideFlow.getValue()).entries.size();
    }

    @Test
    public void guideIsReusedForSixHoursThenFetchedAgainAndOldCopiesArePruned() throws Exception {
        // Two bodies are queued: the first fetch takes one, and the second is served only when the
        // cache is made stale at the end.
        server.enqueue(new MockResponse().setBody(guideNow()));
        server.enqueue(new MockResponse().setBody(guideNow()));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/guide.xml").toString();
        File dir = app().getFilesDir();
        long now = System.currentTimeMillis();
        // Three older guide copies and a temp file, aged two, three, four and five hours by the
        // loop below.
        String[] older = {"epg_000000000000000000000001.xml", "epg_000000000000000000000002.xml", "epg_000000000000000000000003.xml", "epg_leftover.tmp"};
        for (int i = 0; i < older.length; i++) {
            File file = new File(dir, older[i]);
            new FileWriter(file).append("<tv/>").close();
            // Age is i + 2 hours, so i = 0 gives now minus 7,200,000 ms, two hours old, and the
            // temp file at i = 3 is five hours old.
            file.setLastModified(now - (i + 2) * 3600000L);
        }
        EpgRepository first = new EpgRepository(app());
        first.requestGuide(url);
        settle(first);
        assertEquals(1, programmes(first));
        assertEquals(1, server.getRequestCount());
        // The new guide and the two newest other copies stay; the oldest copy and the hour-old temp file go.
        assertTrue(first.cacheFile(url).isFile());
        assertEquals(Arrays.asList(true, true, false, false), Arrays.asList(new File(dir, older[0]).exists(), new File(dir, older[1]).exists(),
                new File(dir, older[2]).exists(), new File(dir, older[3]).exists()));
        // A fresh repository finds a cached guide under six hours old and uses it, so the server
        // count stays at 1.
        EpgRepository again = new EpgRepository(app());
        again.requestGuide(url);
        settle(again);
        assertEquals(1, programmes(again));
        assertEquals(1, server.getRequestCount());
        // Backdating the cache to seven hours old makes it stale, so the next repository fetches
        // the second queued body.
        first.cacheFile(url).setLastModified(now - 7 * 3600000L);
        EpgRepository later = new EpgRepository(app());
        later.requestGuide(url);
        settle(later);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedGuideIsNotFetchedAgainForFiveMinutesAndFallsBackToAnOldCopy() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Every fetch attempt in this test gets a 500.
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/guide.xml").toString();
        EpgRepository epg = new EpgRepository(app());
        epg.requestGuide(url);
        settle(epg);
        assertEquals(1, server.getRequestCount());
        assertEquals(0, programmes(epg));
        // Asked again within five minutes of the failure, the repository doesn't call the server.
        epg.requestGuide(url);
        settle(epg);
        assertEquals(1, server.getRequestCount());
        // Six minutes on, it is fetched again; failing, it shows the two-day-old copy.
        epg.failedAt -= 360000L;
        // A current guide is written at the cache path and backdated 48 hours, well past six
        // hours. A fetch is therefore tried, and when it fails the repository shows this copy.
        new FileWriter(epg.cacheFile(url)).append(guideNow()).close();
        epg.cacheFile(url).setLastModified(System.currentTimeMillis() - 48 * 3600000L);
        epg.requestGuide(url);
        settle(epg);
        assertEquals(2, server.getRequestCount());
        assertEquals(1, programmes(epg));
    }

    @Test
    public void refusedXtreamLoginShowsTheServersStatus() throws Exception {
        // auth 0 marks the login as refused; the status string is what the expected error message
        // ends with.
        server.enqueue(new MockResponse().setBody("{\"user_info\":{\"auth\":0,\"status\":\"Expired\"}}"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        IptvRepository repo = app().playlists;
        // The view state is asserted right after load returns, with no waiting.
        repo.load(new SourceConfig("x", "X", "xtream", server.url("/").toString(), "viewer", "secret"));
        assertEquals("Xtream login failed: Expired", repo.viewState.getValue().error);
        assertFalse(repo.viewState.getValue().loading);
    }

    @Test
    public void sourceContentTypeDecidesTheCategories() {
        IptvRepository repo = app().playlists;
        // One name with a season and episode tag and one plain live name, both with local URLs.
        List<Channel> channels = Arrays.asList(new Channel("Show S01E02", "http://127.0.0.1/show.mkv"), new Channel("News 24", "http://127.0.0.1/news.m3u8"));
        // "vod" splits the entries into series and movies. " Live ", with spaces and a capital,
        // still puts every entry in live, and "auto" sends the episode name to series and the news
        // stream to live.
        repo.classifyEntries(new SourceConfig("v", "V", "m3u", "", "", "", "", "vod"), channels);
        assertEquals(Arrays.asList("series", "movies"), repo.viewState.getValue().categories);
        repo.classifyEntries(new SourceConfig("l", "L", "m3u", "", "", "", "", " Live "), channels);
        assertEquals(Arrays.asList("live", "live"), repo.viewState.getValue().categories);
        repo.classifyEntries(new SourceConfig("a", "A", "m3u", "", "", "", "", "auto"), channels);
        assertEquals(Arrays.asList("series", "live"), repo.viewState.getValue().categories);
    }

    @Test
    public void storedSourcesAreReadBackWithTheActiveOneAndUnknownValuesMended() throws Exception {
        PlaylistStore store = new PlaylistStore(app());
        store.add(new SourceConfig("one", "One", "m3u", "http://127.0.0.1/one.m3u"));
        // Stored with an empty name; the read-back store names it after its URL, as the assert
        // below shows.
        store.add(new SourceConfig("two", "", "xtream", "http://127.0.0.1:8080", "u", "p", "", "live", 5L));
        store.setActive("two");
        // A second store over the same file reads what the first one wrote, including the active
        // id.
        PlaylistStore read = new PlaylistStore(app());
        assertEquals("two", read.getActivePlaylist().id);
        assertEquals("http://127.0.0.1:8080", read.getActivePlaylist().name);
        File file = new File(app().getFilesDir(), "iptv_playlists.json");
        JSONObject root = new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        // Unknown kind and category values are written straight into the file, and a new store
        // reading them turns them into m3u and auto.
        root.getJSONArray("playlists").getJSONObject(0).put("kind", "ftp").put("ct", "radio");
        new FileWriter(file).append(root.toString()).close();
        SourceConfig mended = (SourceConfig) ((List) new PlaylistStore(app()).playlists.getValue()).get(0);
        assertEquals(Arrays.asList("m3u", "auto"), Arrays.asList(mended.type, mended.categoryMode));
    }

    @Test
    public void activeSourceShowsItsCachedChannelsWhileItsServerIsDown() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName()).putExtra("open_tab", "IPTV");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        IptvRepository repo = app().playlists;
        new FileWriter(repo.cacheFile("cached", "m3u")).append("#EXTM3U\n#EXTINF:-1,Cached One\nhttp://127.0.0.1:9/one.m3u8\n").close();
        repo.getSources().add(new SourceConfig("cached", "Cached", "m3u", "http://127.0.0.1:9/list.m3u"));
        repo.getSources().setActive("cached");
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Passes once any shown text equals the cached channel's name.
        await(() -> {
            List<String> words = new ArrayList<>();
            for (Object[] text : host.collectTexts()) {
                words.add(String.valueOf(text[0]));
            }
            return words.contains("Cached One");
        });
    }
}
