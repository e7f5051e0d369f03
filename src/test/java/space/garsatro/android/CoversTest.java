package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import unnamed.ArtworkResolver;
import unnamed.Channel;
import unnamed.CoverUrlHolder;

/**
 * Covers and icons of live TV entries from the app's start: the iptv-org index, the favicon services and TVmaze
 * (the code's hosts) served on 127.0.0.1; the playlist on a local server.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CoversTest {
    private static HttpsHosts hosts;
    private static MockWebServer lists;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void serve() throws Exception {
        hosts = new HttpsHosts("iptv-org.github.io", "www.google.com", "icons.duckduckgo.com", "api.tvmaze.com");
        hosts.put("/api/logos.json", "[{\"channel\":\"TDMSports.mo\",\"feed\":\"\",\"in_use\":true,\"format\":\"PNG\",\"url\":\"https://iptv-org.github.io/tdm.png\"}]");
        hosts.put("/api/channels.json", "[{\"id\":\"TDMSports.mo\",\"name\":\"TDM Sports\",\"alt_names\":[],\"country\":\"MO\"}]");
        hosts.responses.put("/s2/favicons?domain=examplenews", new MockResponse().setHeader("Content-Type", "image/png").setBody("PNG"));
        hosts.responses.put("/ip3/otherplace", new MockResponse().setHeader("Content-Type", "image/x-icon").setBody("ICO"));
        hosts.put("/singlesearch/shows?q=Breaking+Bad", "{\"name\":\"Breaking Bad\",\"image\":{\"original\":\"https://static.tvmaze.com/bb.jpg\"}}");
        lists = new MockWebServer();
        String playlist = "#EXTM3U\n#EXTINF:-1,TDM Sports\nhttp://127.0.0.1/tdm.m3u8\n#EXTINF:-1,Example News\nhttp://127.0.0.1/news.m3u8\n"
                + "#EXTINF:-1,Other Place\nhttp://127.0.0.1/other.m3u8\n";
        lists.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody(playlist);
            }
        });
        lists.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @AfterClass
    public static void stop() throws Exception {
        hosts.server.shutdown();
        lists.shutdown();
    }

    private MainActivity activity() {
        return controller.get();
    }

    private List<String> words() {
        return StartApp.words(activity());
    }

    private void tap(String label) {
        StartApp.tapText(activity(), label, -1);
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 600 turns of 50 ms.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(what + ": " + words() + " " + hosts.requested, condition.getAsBoolean());
    }

    /** What the Live TV row of a channel without a playlist logo shows: ArtworkResolver's state for it. */
    private Object artwork(String title, boolean guide) {
        ArtworkResolver artwork = ((GarsaTroApp) activity().getApplication()).artwork;
        return artwork.requestArtwork(new Channel(title, "http://127.0.0.1/" + title.length() + ".m3u8"), guide, false).getValue();
    }

    @Test
    public void liveTvEntriesGetAnIptvOrgLogoAFaviconOrATvmazeCover() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName()).putExtra("open_tab", "IPTV");
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap("Add playlist");
        tap("Playlist URL (.m3u / .m3u8)");
        ((EditText) activity().getWindow().getDecorView().findFocus()).setText(lists.url("/list.m3u").toString());
        shadowOf(Looper.getMainLooper()).idle();
        tap("Save");
        waitFor("the channels", () -> words().contains("Example News") && words().contains("Other Place"));

        // Channels: the iptv-org logo, else Google's favicon service, else DuckDuckGo's (checked with HEAD).
        waitFor("the logo", () -> new CoverUrlHolder("https://iptv-org.github.io/tdm.png").equals(artwork("TDM Sports", false)));
        waitFor("the favicon", () -> new CoverUrlHolder("https://www.google.com/s2/favicons?domain=examplenews").equals(artwork("Example News", false)));
        waitFor("the DuckDuckGo icon", () -> new CoverUrlHolder("https://icons.duckduckgo.com/ip3/otherplace").equals(artwork("Other Place", false)));
        assertTrue(hosts.requested.contains("/s2/favicons?domain=otherplace"));
        // A series in the guide: TVmaze's cover (the TMDB, ThePornDB and Stash keys are hidden, so those sources stay off).
        waitFor("the cover", () -> new CoverUrlHolder("https://static.tvmaze.com/bb.jpg").equals(artwork("Breaking Bad S01E02", true)));
        for (String path : hosts.requested) {
            assertFalse(path, path.contains("api_key") || path.contains("graphql"));
        }

        // Leaving the app saves the looked-up covers for the next start.
        controller.pause().stop();
        File cache = new File(activity().getCacheDir(), "cover_cache.json");
        waitFor("the cover cache", () -> cache.isFile());
        org.json.JSONObject saved = new org.json.JSONObject(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8)).getJSONObject("e");
        assertEquals("https://static.tvmaze.com/bb.jpg", saved.getJSONArray(saved.keys().next()).getString(0));
        assertEquals(1, hosts.requested.stream().filter(p -> p.startsWith("/singlesearch/")).count());
    }
}
