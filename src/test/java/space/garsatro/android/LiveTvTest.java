/*
 * Robolectric tests that open MainActivity on the IPTV tab and work the Live TV screen through
 * StartApp's tap, drag and text helpers. A local MockWebServer serves playlists, an Xtream API, a
 * guide and logo data. serve starts that server with a dispatcher answering from bodies by exact
 * path and logging every path in requested. start builds the activity and drains the activities it
 * launched, so getNextStartedActivity later sees only what the screen itself starts. Results are
 * read from the shown texts, the app's JSON files and the started intents.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import space.garsatro.android.player.PlayerActivity;
import unnamed.ComposeHostView;
import unnamed.LiveTvScreen;

/** The Live TV tab from the app's start, against playlists, an Xtream server and a guide served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveTvTest {
    /**
     * Path with its query mapped to body. Tests write it and the server's threads read it, so it
     * is a concurrent map.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Every path asked for, including those answered 404, in arrival order.
     */
    private final List<String> requested = java.util.Collections.synchronizedList(new ArrayList<>());
    /**
     * Null until serve runs; stop skips the shutdown in that case.
     */
    private MockWebServer server;
    private MainActivity activity;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** Serves bodies by path (query included); the paths asked for are kept in requested. */
    private String serve() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requested.add(request.getPath());
                String body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort();
    }

    private static String xmltvTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        // UTC formatting writes a +0000 offset, so the guide times mean the same instant in any
        // default zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** A playlist whose url-tvg names the served guide, with one live, one guided and one movie entry. */
    private void servePlaylist(String base) {
        // Evening News runs from 30 minutes ago to 30 minutes ahead, and Weather from 30 to 90
        // minutes ahead, so they show as the current and next programmes.
        long now = System.currentTimeMillis();
        // Only the first entry has a tvg-id that matches the guide's channel and a user-agent
        // option, so only Macau News can show guide rows or pass a user agent.
        bodies.put("/list.m3u", "#EXTM3U url-tvg=\"" + base + "/guide.xml\"\n"
                + "#EXTINF:-1 tvg-id=\"news.mo\" group-title=\"News\",Macau News\n#EXTVLCOPT:http-user-agent=TestAgent/1.0\n" + base + "/news.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sports\",Macau Sports\n" + base + "/sport.m3u8\n"
                + "#EXTINF:-1 group-title=\"Films\",Some Film (2019)\n" + base + "/film.mp4\n");
        bodies.put("/guide.xml", "<?xml version=\"1.0\"?><tv><channel id=\"news.mo\"><display-name>Macau News</display-name></channel>"
                + "<programme start=\"" + xmltvTime(now - 1800000) + "\" stop=\"" + xmltvTime(now + 1800000) + "\" channel=\"news.mo\"><title>Evening News</title></programme>"
                + "<programme start=\"" + xmltvTime(now + 1800000) + "\" stop=\"" + xmltvTime(now + 5400000) + "\" channel=\"news.mo\"><title>Weather</title></programme></tv>");
    }

    private void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName()).putExtra("open_tab", "IPTV");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Lets the screen's first composition and start-up work run before the drain below.
        idle();
        // The start's own requests (the notification permission) are not the screen's.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static void idle() {
        // Runs only the tasks that are due now, without moving the clock; await's idleFor also
        // moves time forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ComposeHostView host() {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    /**
     * Prefix match, because guide rows add text after the title, so "Next: Weather (" matches
     * whatever times follow.
     */
    private boolean shows(String prefix) {
        for (String word : words()) {
            if (word.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the looper and the background work until condition holds. */
    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The assert message lists the texts on screen when the wait times out.
        assertTrue(words().toString(), condition.getAsBoolean());
    }

    /** Waits until a text starting with prefix shows. */
    private void waitFor(String prefix) throws InterruptedException {
        await(() -> shows(prefix));
    }

    private void tap(String label) {
        StartApp.tapText(activity, label, -1);
    }

    /** Drags the form (or list) up by dy pixels from the middle of the screen. */
    private void scroll(float dy) {
        // Moves from the centre straight up by dy; dy 300 on a host 1000 pixels high goes from y
        // 500 to y 200.
        StartApp.drag(activity, host().getWidth() / 2f, host().getHeight() / 2f, host().getWidth() / 2f, host().getHeight() / 2f - dy);
        idle();
    }

    /** Taps a field's label and replaces the field's text. */
    private void type(String fieldLabel, String text) {
        // The tap on the label is what focuses the field; the window's focused view is then edited
        // as an EditText.
        tap(fieldLabel);
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText(text);
        idle();
    }

    private void addPlaylist(String url) {
        tap("Add playlist");
        type("Playlist URL (.m3u / .m3u8)", url);
        tap("Save");
    }

    private String file(String name) throws Exception {
        // Reads a file in the app's files directory as UTF-8 text.
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void addedPlaylistIsKeptAndShowsItsChannelsByCategoryWithTheirGuide() throws Exception {
        String base = serve();
        servePlaylist(base);
        start();
        addPlaylist(base + "/list.m3u");
        waitFor("Macau News");
        waitFor("\u25b6 Evening News (");
        waitFor("Next: Weather (");
        // The stored file keeps the entered URL and marks the new playlist active.
        JSONObject stored = new JSONObject(file("iptv_playlists.json"));
        assertEquals(base + "/list.m3u", stored.getJSONArray("playlists").getJSONObject(0).getString("url"));
        assertEquals(stored.getJSONArray("playlists").getJSONObject(0).getString("id"), stored.getString("active"));
        // The Movies tab shows only the film entry.
        tap("Movies");
        assertTrue(words().contains("Some Film (2019)"));
        assertFalse(words().contains("Macau News"));
        tap("All");
        // Search ignores case here: "sports" finds "Macau Sports" and hides the news channel.
        type("Search channels", "sports");
        assertTrue(words().contains("Macau Sports"));
        assertFalse(words().contains("Macau News"));
    }

    @Test
    public void sampleIsOfferedAndAPlaylistIsEditedThenDeleted() throws Exception {
        String base = serve();
        servePlaylist(base);
        start();
        tap("Try the sample (iptv-org Macau, 7 channels)");
        waitFor("iptv-org Macau");
        // The sample's own load (from the public site) is over before it is edited.
        unnamed.IptvRepository repo = ((GarsaTroApp) activity.getApplication()).playlists;
        await(() -> repo.viewState.getValue().source != null && !repo.viewState.getValue().loading);
        // The sample is the first stored playlist.
        JSONObject sample = new JSONObject(file("iptv_playlists.json")).getJSONArray("playlists").getJSONObject(0);
        assertEquals(LiveTvScreen.SAMPLE_URL, sample.getString("url"));
        tap("Edit playlist");
        type("Name", "Local copy");
        // The edit keeps the playlist's id, so the active id stays the sample's while its name and
        // URL change.
        type("Playlist URL (.m3u / .m3u8)", base + "/list.m3u");
        tap("Save");
        waitFor("Macau Sports");
        assertTrue(words().contains("Local copy"));
        JSONObject stored = new JSONObject(file("iptv_playlists.json"));
        assertEquals("Local copy", stored.getJSONArray("playlists").getJSONObject(0).getString("name"));
        assertEquals(sample.getString("id"), stored.getString("active"));
        // The expected cache name is the id with every character other than letters, digits, _ and
        // - removed, so id "a:b/1" gives iptv_cache_ab1.m3u.
        File cache = new File(activity.getFilesDir(), "iptv_cache_" + sample.getString("id").replaceAll("[^a-zA-Z0-9_-]", "") + ".m3u");
        assertTrue(cache.isFile());
        // The first Delete opens the confirmation and the second confirms it.
        tap("Delete");
        waitFor("Delete playlist?");
        tap("Delete");
        waitFor("Add a playlist (M3U)");
        // Deleting the only playlist leaves an empty array and removes its channel cache file.
        assertEquals(0, new JSONObject(file("iptv_playlists.json")).getJSONArray("playlists").length());
        assertFalse(cache.exists());
    }

    @Test
    public void xtreamLoginListsItsLiveChannelsAndATapPlaysOne() throws Exception {
        String base = serve();
        // Every Xtream call uses this query; the bare one is the login, and the others add an
        // action.
        String api = "/player_api.php?username=viewer&password=secret";
        bodies.put(api, "{\"user_info\":{\"auth\":1,\"status\":\"Active\"}}");
        bodies.put(api + "&action=get_live_streams", "[{\"name\":\"Xtream One\",\"stream_id\":7,\"category_id\":\"3\",\"stream_icon\":\"\"}]");
        bodies.put(api + "&action=get_live_categories", "[{\"category_id\":\"3\",\"category_name\":\"World News\"}]");
        start();
        tap("Add playlist");
        tap("Xtream");
        // The Xtream form needs a server, a username and a password.
        type("Server URL (e.g. http://provider.com:8080)", base);
        // The user and password fields are below the form's fold.
        scroll(300f);
        type("Username", "viewer");
        type("Password", "secret");
        tap("Save");
        waitFor("Xtream One");
        // The category name comes from get_live_categories, matched on category_id 3.
        assertTrue(words().contains("World News"));
        tap("Xtream One");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        // The live URL is built from server, username, password and stream_id 7, ending in .m3u8.
        assertEquals(base + "/live/viewer/secret/7.m3u8", started.getStringExtra("url"));
        assertEquals("Xtream One", started.getStringExtra("title"));
    }

    @Test
    public void starKeepsAFavouriteAndATapPlaysWithTheUserAgent() throws Exception {
        String base = serve();
        servePlaylist(base);
        start();
        addPlaylist(base + "/list.m3u");
        waitFor("Macau News");
        // The rows' stars, in order: the first is Macau News's.
        Object[] star = null;
        // Keeps the first star text; later ones are skipped because star is no longer null.
        for (Object[] text : host().collectTexts()) {
            if (star == null && "\u2606".equals(text[0])) {
                star = text;
            }
        }
        long now = SystemClock.uptimeMillis();
        // Each text is [string, left, top, width, height], and the tap goes to its centre: left
        // 900 with width 40 gives x 920.
        float x = (Integer) star[1] + (Integer) star[3] / 2f;
        float y = (Integer) star[2] + (Integer) star[4] / 2f;
        // A down and an up 50 ms apart at the same point make a tap.
        host().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor("\u2605");
        // Tapping the star starts no player.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The favourite is stored by its stream URL.
        assertEquals(base + "/news.m3u8", new org.json.JSONArray(file("iptv_favorites.json")).getJSONObject(0).getString("url"));
        tap("Favorites");
        // The Favorites tab hides the channels that aren't favourites.
        await(() -> !words().contains("Macau Sports"));
        assertTrue(words().contains("Macau News"));
        tap("Macau News");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(base + "/news.m3u8", started.getStringExtra("url"));
        assertEquals("Macau News", started.getStringExtra("title"));
        // The user agent from the playlist's #EXTVLCOPT line travels with the play intent.
        assertEquals("TestAgent/1.0", started.getStringExtra("user_agent"));
    }

    @Test
    public void channelWithoutALogoGetsTheIptvOrgOne() throws Exception {
        String base = serve();
        // logos.json ties the id TDMSports.mo to a local PNG, and channels.json gives that id the
        // name TDM Sports. The playlist entry has that name but no logo.
        bodies.put("/api/logos.json", "[{\"channel\":\"TDMSports.mo\",\"feed\":\"\",\"in_use\":true,\"format\":\"PNG\",\"url\":\"" + base + "/logos/tdm.png\"}]");
        bodies.put("/api/channels.json", "[{\"id\":\"TDMSports.mo\",\"name\":\"TDM Sports\",\"alt_names\":[],\"country\":\"MO\"}]");
        bodies.put("/logos/tdm.png", "PNG");
        bodies.put("/list.m3u", "#EXTM3U\n#EXTINF:-1,TDM Sports\n" + base + "/tdm.m3u8\n");
        start();
        GarsaTroApp app = (GarsaTroApp) activity.getApplication();
        unnamed.IptvOrgCache index = app.artwork.getIconStore();
        // The index load that the start began (from the public iptv-org site) is over first; the
        // settings then point the index at the local server, as if it were five minutes later.
        long end = System.currentTimeMillis() + 60000;
        // Waits up to 60 seconds for the index either to fill its memory cache or to set a retry
        // time. The loop has no assert, so a timeout just falls through.
        while (index.getMemoryCache() == null && index.getRetryAfter() == 0L && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        app.getSharedPreferences("iptv_settings", Context.MODE_PRIVATE).edit().putString("iptvorg_api_url", base + "/api").commit();
        // Clearing the disk cache, the memory cache and the retry time makes the next lookup load
        // the index from the new URL.
        kotlin.io.FilesKt.deleteRecursively(index.getCacheDir());
        index.setMemoryCache(null);
        index.setRetryAfter(0L);
        addPlaylist(base + "/list.m3u");
        waitFor("TDM Sports");
        // A request for the logo shows that the name lookup matched.
        await(() -> requested.contains("/logos/tdm.png"));
        String tsv = new String(Files.readAllBytes(new File(index.getCacheDir(), "channels.tsv").toPath()), StandardCharsets.UTF_8);
        assertTrue(tsv, tsv.startsWith("2\n") && tsv.contains("tdmsports\t" + base + "/logos/tdm.png"));
    }

    @Test
    public void downloadFolderMediaIsListedAndAPickedFolderMakesALocalSource() throws Exception {
        start();
        GarsaTroApp app = (GarsaTroApp) activity.getApplication();
        // A 16-byte file inside a Holiday subfolder of the app's download directory.
        File clip = new File(app.getRepository().downloadDir(), "Holiday/clip.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[16]);
        tap("Downloads");
        waitFor("clip");
        // The folder name shows alongside the file.
        assertTrue(words().contains("Holiday"));
        // A tap plays the file with its path, for the subtitle beside it.
        tap("clip");
        assertEquals(clip.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("file_path"));
        tap("Add playlist");
        tap("Local folder");
        tap("Choose folder");
        // Choosing a folder opens the system tree picker for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        android.net.Uri tree = android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies");
        // Sends a tree URI back as the picker's result, as if a folder had been chosen.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        idle();
        type("Name", "Movies folder");
        tap("Save");
        waitFor("Movies folder");
        JSONObject stored = new JSONObject(file("iptv_playlists.json")).getJSONArray("playlists").getJSONObject(0);
        // A picked folder is stored with kind local and its tree URI as the URL.
        assertEquals("local", stored.getString("kind"));
        assertEquals(tree.toString(), stored.getString("url"));
    }
}
