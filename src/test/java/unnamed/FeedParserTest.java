package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RSS/Atom fetch behind feeds with auto-download, served by a local server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {
    private static final String MAGNET = "magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567&dn=Show";

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        serve("/old", 301, "", "/feed.xml");
        serve("/feed.xml", 200, "<?xml version=\"1.0\"?><rss><channel><title> Shows </title>"
                + "<item><title> Show S01E01 </title><guid>g-1</guid><link>https://site.example/show/1</link>"
                + "<description>get it: &lt;a href=\"" + MAGNET.replace("&", "&amp;") + "\"&gt;</description>"
                + "<pubDate>Tue, 14 Nov 2023 22:13:20 GMT</pubDate></item>"
                + "<item><title>No link</title><description>" + MAGNET.replace("&", "&amp;") + " more</description>"
                + "<pubDate>not a date</pubDate></item>"
                + "</channel></rss>", null);
        serve("/atom.xml", 200, "<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>A</title><entry><title>E</title>"
                + "<link rel=\"self\" href=\"https://site.example/self\"/><link href=\"https://site.example/e1\"/>"
                + "<id>urn:e1</id><updated>2023-11-14T23:13:20+01:00</updated></entry></feed>", null);
        serve("/empty.xml", 200, "", null);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void serve(String path, int status, String body, String location) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (location != null) exchange.getResponseHeaders().add("Location", location);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Test
    public void readsRssAndAtomItemsAfterRedirects() throws Exception {
        List<Object> asked = new ArrayList<>();
        Function1<Object, Object> allowAll = url -> {
            asked.add(url);
            return null;
        };
        FeedResult rss = FeedParser.fetchFeed(base + "/old", true, allowAll);
        // Every hop is put to the host guard.
        assertEquals(List.of(base + "/old", base + "/feed.xml"), asked);
        assertEquals("Shows", rss.title);
        assertEquals(2, rss.items.size());

        FeedEntry first = (FeedEntry) rss.items.get(0);
        assertEquals("g-1", first.id);
        assertEquals("Show S01E01", first.title);
        assertEquals("https://site.example/show/1", first.link);
        assertEquals(MAGNET, first.magnet);
        assertEquals(1_700_000_000_000L, first.timestampMs);

        // Without a link the magnet from the text becomes the link and the id; a bad date gives 0.
        FeedEntry second = (FeedEntry) rss.items.get(1);
        assertEquals(MAGNET, second.link);
        assertEquals(MAGNET, second.id);
        assertEquals(0L, second.timestampMs);

        FeedResult atom = FeedParser.fetchFeed(base + "/atom.xml", false, allowAll);
        FeedEntry entry = (FeedEntry) atom.items.get(0);
        assertEquals("urn:e1", entry.id);
        assertEquals("https://site.example/e1", entry.link);
        assertNull(entry.magnet);
        assertEquals(1_700_000_000_000L, entry.timestampMs);
    }

    @Test
    public void refusedHopsAndEmptyBodiesFail() throws Exception {
        Function1<Object, Object> refuseFeed = url -> ((String) url).endsWith("/feed.xml") ? "Local and private network URLs are not allowed" : null;
        assertFails("Local and private network URLs are not allowed", () -> FeedParser.fetchFeed(base + "/old", true, refuseFeed));
        assertFails("feed body over 5 MiB or empty", () -> FeedParser.fetchFeed(base + "/empty.xml", false, refuseFeed));
    }

    private interface Call {
        Object run() throws Exception;
    }

    private static void assertFails(String message, Call call) throws Exception {
        try {
            call.run();
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
            return;
        }
        fail("expected failure: " + message);
    }
}
