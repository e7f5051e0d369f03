/*
 * Exercises PlayerActivity and CompatPlayerActivity under Robolectric with media assembled byte by
 * byte. The helpers build minimal MP4 box trees, Matroska elements and an MPEG-2 program stream,
 * which are either served by a fresh MockWebServer from the static files map or written into app
 * folders. play() launches the player from an intent and waits for one of three outcomes: ready,
 * retry shown, or handed to the compat player. The tests then inspect the activity's fields, its
 * visible texts, dialogs and started intents. Looper idling advances virtual time for timers such
 * as bar hiding, position saving, prompt dismissal and the compat timeout. One test swaps JVM-wide
 * proxy and TLS defaults and restores them in finally.
 */
package space.garsatro.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import space.garsatro.android.GarsaTroApp;
import space.garsatro.android.MainActivity;
import unnamed.ComposeHostView;
import unnamed.FileUtils;
import unnamed.ProviderNames;
import unnamed.TrackGroupHolder;

/** The player: PlayerActivity started with the extras its callers give, sources served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** Served bodies by path; a path not here answers 404. */
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * A new server for each test instance: started in serve() and shut down in stop().
     */
    final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        // files is static and outlives each test, so it is emptied to stop bodies from earlier
        // tests answering here.
        files.clear();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Looked up by the full request path, query included, so the keys are paths such
                // as "/big.mp4".
                byte[] body = files.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /**
     * Big-endian, four bytes per value: 1000 becomes 00 00 03 E8.
     */
    static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < 4; j++) b[i * 4 + j] = (byte) (values[i] >>> (24 - 8 * j));
        }
        return b;
    }

    static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        // An ISO BMFF box: a 4-byte size that counts its own 8-byte header, the 4-character type
        // (one byte per character in ISO-8859-1), then the body. An empty body gives size 8.
        return concat(ints(body.length + 8), type.getBytes(StandardCharsets.ISO_8859_1), body);
    }

    /** An MP4 head: the length in mvhd, an H.264 and an AAC track. */
    static byte[] mp4(int seconds) {
        // The mvhd fields in order: version/flags, creation time, modification time, a timescale
        // of 1000 and a duration of seconds × 1000. So mp4(600) declares 600000 units of 1 ms, the
        // 600000 L that getDuration() returns. The 80 zero bytes fill the rest of the box.
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, seconds * 1000), new byte[80]);
        // The handler type "vide" or "soun" in hdlr decides the track's kind, and stsd holds one
        // sample entry (count 1) of avc1 or mp4a with zeroed fields.
        byte[] vide = box("trak", box("mdia", box("hdlr", ints(0, 0), "vide".getBytes(), new byte[12]), box("stsd", ints(0, 1), box("avc1", new byte[78]))));
        byte[] soun = box("trak", box("mdia", box("hdlr", ints(0, 0), "soun".getBytes(), new byte[12]), box("stsd", ints(0, 1), box("mp4a", new byte[28]))));
        // Order is ftyp, then moov holding the header and both traks, then an mdat of 1000 zero
        // bytes, so the head is complete before any media data.
        return concat(box("ftyp", "isom".getBytes(), ints(0), "isom".getBytes()), box("moov", mvhd, vide, soun), box("mdat", new byte[1000]));
    }

    /** A Matroska element: its id, an 8-byte size, the body. */
    static byte[] el(int id, byte[]... parts) {
        byte[] body = concat(parts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The id is written without leading zero bytes: 0xAE takes one byte and 0x1A45DFA3 takes
        // four.
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) out.write(id >>> shift);
        }
        // A first size byte of 0x01 marks an 8-byte EBML size, so seven more bytes follow.
        out.write(0x01);
        // Shifts from 48 down to 0 write the length's low 56 bits big-endian into those seven
        // bytes.
        for (int shift = 48; shift >= 0; shift -= 8) out.write((int) ((long) body.length >>> shift));
        out.writeBytes(body);
        return out.toByteArray();
    }

    static byte[] mkvTrack(int type, String codec, String language, int channels) {
        // A TrackEntry holding the track type, the codec id and the language. Type 2 gets an Audio
        // element with the channel count; any other type gets the Video element shown.
        return el(0xAE, el(0x83, new byte[] {(byte) type}), el(0x86, codec.getBytes()), el(0x22B59C, language.getBytes()),
                type == 2 ? el(0xE1, el(0x9F, new byte[] {(byte) channels})) : el(0xE0, el(0xB0, new byte[] {7, (byte) 0x80})));
    }

    /** A Matroska head: the length in Info (ms timecodes) and the given TrackEntries, then a Cluster. */
    static byte[] mkv(int seconds, byte[]... tracks) {
        // A TimecodeScale of 1000000 ns makes timecodes milliseconds, and Duration is a 4-byte
        // float of seconds × 1000, so mkv(600, …) declares 600000 ms.
        byte[] info = el(0x1549A966, el(0x2AD7B1, ints(1000000)), el(0x4489, ints(Float.floatToIntBits(seconds * 1000f))));
        // An EBML header with DocType "matroska", then a Segment holding Info, Tracks and a
        // Cluster of 2000 zero bytes.
        return concat(el(0x1A45DFA3, el(0x4282, "matroska".getBytes())), el(0x18538067, info, el(0x1654AE6B, tracks), el(0x1F43B675, new byte[2000])));
    }

    /** An MPEG-2 pack header with its SCR (90 kHz). */
    static byte[] pack(long scr) {
        return new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 27) & 0x38 | (scr >> 28) & 0x03), (byte) (scr >> 20),
                (byte) ((scr >> 12) & 0xF8 | 0x04 | (scr >> 13) & 0x03), (byte) (scr >> 5), (byte) ((scr << 3) & 0xF8 | 0x04), 0x01, 0x01, (byte) 0x89, (byte) 0xC3, (byte) 0xF8};
    }

    /** A PES packet of the stream with a PTS of 0. */
    static byte[] pes(int streamId, byte[] payload) {
        // The PES length counts the bytes after the length field: 3 flag bytes plus 5 PTS bytes is
        // 8, plus the payload.
        int length = payload.length + 8;
        return concat(new byte[] {0, 0, 1, (byte) streamId, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5, 0x21, 0, 1, 0, 1}, payload);
    }

    /** A 10-minute program stream: MPEG-2 video 720x576, AC-3 3/2+LFE (private stream 1, DVD substream header first), MPEG audio layer II stereo. */
    static byte[] programStream() {
        byte[] sequenceHeader = {0, 0, 1, (byte) 0xB3, 0x2D, 0x02, 0x40, 0x33, 0, 0, 0, 0};
        byte[] ac3 = {(byte) 0x80, 1, 0, 1, 0x0B, 0x77, 0, 0, 0x14, 0x40, (byte) 0xE0 | 0x0F, (byte) 0xC0, 0, 0};
        byte[] mp2 = {(byte) 0xFF, (byte) 0xFD, (byte) 0x94, 0x04, 0, 0};
        // Each stream's first PES follows its own pack, with SCRs of 0, 3600 and 7200 (0, 40 and
        // 80 ms at 90 kHz). The final pack sits at 600 × 90000, i.e. 600 s, which is where the
        // probe's 600000 ms length comes from; 0x000001B9 ends the stream.
        return concat(pack(0), pes(0xE0, sequenceHeader), pack(3600), pes(0xBD, ac3), pack(7200), pes(0xC0, mp2), new byte[3000],
                pack(600 * 90000L), pes(0xE0, new byte[16]), new byte[] {0, 0, 1, (byte) 0xB9});
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline of 15 s. Each turn runs pending main-thread work, then sleeps so
        // the loader threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static Intent playerIntent(String url, String title) {
        // The url and title extras, the same ones the app's callers pass to the player.
        return new Intent().setClassName("space.garsatro.android", PlayerActivity.class.getName()).putExtra("url", url).putExtra("title", title);
    }

    static PlayerActivity play(Intent intent) throws InterruptedException {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Returns on any of the three outcomes, so failing sources come back too; each test
        // asserts which outcome it got.
        waitFor(() -> activity.ready || activity.retryButton.getVisibility() == View.VISIBLE || activity.compatFallback);
        return activity;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views and their whole subtrees are skipped; only VISIBLE counts, so INVISIBLE
        // views are excluded as well.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static View viewWithText(View view, String text) {
        // Depth-first search that returns the first view whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        viewWithText(activity.getWindow().getDecorView(), text).performClick();
        // Idles after the click so the work the handler posts has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int selectedTrack(PlayerActivity activity, int groupIndex) {
        TrackGroupHolder group = (TrackGroupHolder) activity.player.getTracks().groups.get(groupIndex);
        // Returns the first selected index in the group, or -1 when nothing in it is selected.
        for (int i = 0; i < group.length; i++) {
            if (group.selected[i]) return i;
        }
        return -1;
    }

    @Test
    public void aMovieTappedInTheCommanderTabPlaysWithTheTopBarThatHidesItself() throws Exception {
        // The repository's download folder, which the commander tab lists, so the file shows up
        // there.
        File dir = ((GarsaTroApp) RuntimeEnvironment.getApplication()).getRepository().downloadDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Holiday.mp4"))) {
            out.write(mp4(600));
        }
        File subtitle = new File(dir, "Holiday.en.srt");
        FileUtils.writeText(subtitle, "1\n00:00:01,000 --> 00:00:02,000\nHi\n");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("open_tab", "COMMANDER")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeHostView host = (ComposeHostView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (Object[] text : host.collectTexts()) {
            if ("Holiday.mp4".equals(text[0])) {
                // The code treats indices 1–4 of each entry as left, top, width and height, and
                // taps at the centre. The down and the up 50 ms apart form a tap.
                float x = (Integer) text[1] + (Integer) text[3] / 2f;
                float y = (Integer) text[2] + (Integer) text[4] / 2f;
                long now = SystemClock.uptimeMillis();
                host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The tap's started intent is then replayed through play(), just as the system would
        // launch it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());

        PlayerActivity activity = play(started);
        // The MIME type comes from the name; the stand-in found the length, both tracks and the subtitle beside the file.
        assertEquals("video/mp4", activity.currentMime);
        assertTrue(activity.ready);
        assertEquals(600000L, activity.player.getDuration());
        assertEquals(subtitle, activity.subtitleFile);
        // Three groups: video, audio, and the subtitle found beside the file.
        assertEquals(3, activity.player.getTracks().groups.size());
        // An empty status line means no error is shown.
        assertEquals("", activity.statusText.getText().toString());
        assertTrue(texts(activity.controlBar).containsAll(List.of("\u2715", "Holiday.mp4", "CC", "\u27f3", "\u2922")));
        // Playing, the bar hides itself after 10 s; a touch shows it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.GONE, activity.controlBar.getVisibility());
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, activity.controlBar.getVisibility());
        // The aspect control cycles the resize mode (fit, zoom, fill); restart plays from 0.
        tap(activity, "\u2922");
        // One tap moves from fit to the next mode, whose value is 4.
        assertEquals(4, activity.playerView.resizeMode);
        tap(activity, "\u27f3");
        // Under 1000 ms allows for playback that runs between the seek and the read.
        assertTrue(activity.player.getCurrentPosition() < 1000);
        tap(activity, "\u2715");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedSourceShowsTheErrorLineAndRetryLoadsItAgain() throws Exception {
        // No body is stored for this path yet, so the first load gets a 404.
        PlayerActivity activity = play(playerIntent(server.url("/news.mp4").toString(), "News"));
        assertEquals(ProviderNames.activeConfig().errorLabel(), activity.statusText.getText().toString());
        // The detail text goes into the assertion message so a failure shows what was displayed.
        assertTrue(activity.detailText.getText().toString(), activity.detailText.getText().toString().contains("404"));
        assertEquals(View.VISIBLE, activity.retryButton.getVisibility());

        // The body exists now, so a retry of the same URL succeeds.
        files.put("/news.mp4", mp4(60));
        tap(activity, ProviderNames.activeConfig().getRetryLabel());
        waitFor(() -> activity.ready);
        assertEquals(View.GONE, activity.retryButton.getVisibility());
        assertEquals(60000L, activity.player.getDuration());
    }

    @Test
    public void theSourceTypeIsRetriedOnceWithTheOtherKind() throws Exception {
        // A playlist behind a name without an extension: the sniffing load fails (3003), the HLS one plays.
        files.put("/live/channel7", "#EXTM3U\n#EXT-X-TARGETDURATION:6\n#EXTINF:6,\nseg1.ts\n".getBytes());
        String url = server.url("/live/channel7").toString().replace("127.0.0.1", "localhost");
        PlayerActivity live = play(playerIntent(url, "Channel 7"));
        waitFor(() -> live.ready);
        // sourceRetried reports that the second load of the other kind was used.
        assertTrue(live.sourceRetried);
        assertEquals("application/x-mpegURL", live.currentMime);

        // An .m3u8 name that holds a movie: the HLS load fails (3002), the sniffing one plays.
        files.put("/vod/film.m3u8", mp4(90));
        PlayerActivity vod = play(playerIntent(server.url("/vod/film.m3u8").toString(), "Film"));
        waitFor(() -> vod.ready);
        assertTrue(vod.sourceRetried);
        // The retry ran as the sniffing kind, which leaves currentMime null.
        assertEquals(null, vod.currentMime);
        assertEquals(90000L, vod.player.getDuration());
    }

    @Test
    public void aSavedPositionIsOfferedAndKeptUpToDateUntilTheEnd() throws Exception {
        // This activity only supplies getFilesDir(); its URL is never served.
        PlayerActivity first = Robolectric.buildActivity(PlayerActivity.class, playerIntent("http://127.0.0.1/none", "x")).setup().get();
        File positions = new File(first.getFilesDir(), "player_positions.json");
        // Stored entry: position 120000 ms of 600000. The prompt formats 120000 ms as "2:00".
        FileUtils.writeText(positions, new JSONObject().put("Big Movie", new JSONObject().put("pos", 120000).put("dur", 600000).put("at", 1)).toString());
        files.put("/big.mp4", mp4(600));
        PlayerActivity activity = play(playerIntent(server.url("/big.mp4").toString(), "Big Movie"));
        List<String> prompt = texts(activity.overlay);
        assertEquals(List.of(String.format(ProviderNames.activeConfig().resumeLabel(), "2:00"), ProviderNames.activeConfig().startOverLabel()), prompt);
        tap(activity, prompt.get(0));
        assertEquals(null, activity.overlay);
        assertTrue(Math.abs(activity.player.getCurrentPosition() - 120000) < 1000);
        // 5 s after ready, then every 5 s, the position is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        long saved = new JSONObject(FileUtils.readText(positions, StandardCharsets.UTF_8)).getJSONObject("Big Movie").getLong("pos");
        assertTrue(String.valueOf(saved), saved >= 125000 && saved <= 132000);
        // Ended removes the entry.
        activity.player.seekTo(599000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, activity.player.getPlaybackState());
        assertFalse(new JSONObject(FileUtils.readText(positions, StandardCharsets.UTF_8)).has("Big Movie"));
    }

    @Test
    public void positionsKeepFiftyTitlesNeverMoveBackAndThePromptNeedsFifteenSecondsToNinetyFivePercent() throws Exception {
        files.put("/a.mp4", mp4(600));
        PlayerActivity activity = play(playerIntent(server.url("/a.mp4").toString(), "A"));
        File positions = new File(activity.getFilesDir(), "player_positions.json");
        JSONObject many = new JSONObject();
        // 52 entries whose "at" runs from 1000 to 1051, so "Title 0" is the oldest. Saving it
        // refreshes its "at", and trimming 52 entries to 50 removes the two next oldest, "Title 1"
        // and "Title 2".
        for (int i = 0; i < 52; i++) many.put("Title " + i, new JSONObject().put("pos", 20000).put("dur", 600000).put("at", 1000 + i));
        FileUtils.writeText(positions, many.toString());
        activity.title = "Title 0";
        activity.SavePosition(300000, 600000);
        JSONObject kept = activity.loadPositions();
        assertEquals(50, kept.length());
        // The two least recently saved go.
        assertFalse(kept.has("Title 1") || kept.has("Title 2"));
        assertTrue(kept.has("Title 0") && kept.has("Title 3"));
        // 100000 is behind the stored 300000, so the stored value stays.
        activity.SavePosition(100000, 600000);
        assertEquals(300000, activity.loadPositions().getJSONObject("Title 0").getLong("pos"));
        // Under 10 s nothing is written.
        activity.title = "Short";
        // 9000 ms is under the 10 s floor, so nothing is written.
        activity.SavePosition(9000, 600000);
        assertFalse(activity.loadPositions().has("Short"));

        // No prompt for 14 s nor past 95 %; a prompt at 20 s goes by itself after 8 s.
        FileUtils.writeText(positions, new JSONObject().put("B", new JSONObject().put("pos", 14000))
                .put("C", new JSONObject().put("pos", 571000)).put("D", new JSONObject().put("pos", 20000)).toString());
        for (String title : new String[] {"B", "C", "D"}) {
            PlayerActivity other = play(playerIntent(server.url("/a.mp4").toString(), title));
            assertEquals(title.equals("D"), other.overlay != null);
        }
        // currentActivity is the last started player, the one for D with its prompt.
        PlayerActivity last = PlayerActivity.currentActivity;
        // 9 s is past the 8 s after which the prompt removes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(null, last.overlay);
    }

    @Test
    public void theNewestSubtitleBesideTheFileIsAttachedAndCcTurnsItOnAndOff() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "movies");
        dir.mkdirs();
        File movie = new File(dir, "Movie.2019.mkv");
        FileUtils.writeBytes(movie, mkv(600, mkvTrack(1, "V_MPEG4/ISO/AVC", "und", 0), mkvTrack(2, "A_AAC", "eng", 2)));
        File older = new File(dir, "Movie.2019.en.srt");
        File newer = new File(dir, "Movie.2019.fr.srt");
        File other = new File(dir, "Other.en.srt");
        for (File f : new File[] {older, newer, other}) FileUtils.writeText(f, "1\n00:00:01,000 --> 00:00:02,000\nHi\n");
        // "other" has the newest time but a different base name, so it is ignored; among the
        // Movie.2019 files, the fr file is newer than the en one and wins.
        older.setLastModified(1000000);
        newer.setLastModified(2000000);
        other.setLastModified(3000000);
        PlayerActivity activity = play(playerIntent(android.net.Uri.fromFile(movie).toString(), "Movie").putExtra("file_path", movie.getPath()));
        assertEquals(newer, activity.subtitleFile);
        assertEquals(3, activity.player.getTracks().groups.size());
        assertEquals(0, selectedTrack(activity, 2));
        // The CC text colour shows its state: 0xFF7FD4FF when on, 0xFF888888 when off.
        assertEquals(0xFF7FD4FF, activity.ccButton.getCurrentTextColor());
        tap(activity, "CC");
        assertEquals(-1, selectedTrack(activity, 2));
        assertEquals(0xFF888888, activity.ccButton.getCurrentTextColor());
        tap(activity, "CC");
        assertEquals(0, selectedTrack(activity, 2));

        // A stream's subtitle is looked up by its title in the app's subtitles folder.
        File saved = new File(activity.getFilesDir(), "subtitles/Movie Night.en.srt");
        saved.getParentFile().mkdirs();
        FileUtils.writeText(saved, "1\n00:00:01,000 --> 00:00:02,000\nHi\n");
        files.put("/night.mkv", mkv(60, mkvTrack(2, "A_AAC", "eng", 2)));
        assertEquals(saved, play(playerIntent(server.url("/night.mkv").toString(), "Movie Night")).subtitleFile);
    }

    @Test
    public void theAudioTrackDialogListsLanguageCodecAndChannelsAndAppliesTheChoice() throws Exception {
        // Video, English AC-3 with 6 channels, Spanish AAC with 2. The labels render 6 channels as
        // "5.1" and 2 as "Stereo".
        files.put("/show.mkv", mkv(1800, mkvTrack(1, "V_MPEG4/ISO/AVC", "und", 0), mkvTrack(2, "A_AC3", "eng", 6), mkvTrack(2, "A_AAC", "spa", 2)));
        PlayerActivity activity = play(playerIntent(server.url("/show.mkv").toString(), "Show"));
        assertEquals(1800000L, activity.player.getDuration());
        assertEquals(View.VISIBLE, activity.extraButton.getVisibility());
        tap(activity, ProviderNames.activeConfig().getTracksLabel());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> labels = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) labels.add(item.toString());
        assertEquals(List.of("English \u00b7 AC-3 \u00b7 5.1", "Spanish \u00b7 AAC \u00b7 Stereo"), labels);
        // Each audio track is its own group (1 and 2), so choosing item 1 deselects group 1 and
        // selects group 2.
        assertEquals(0, selectedTrack(activity, 1));
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, selectedTrack(activity, 1));
        assertEquals(0, selectedTrack(activity, 2));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStreamNoTrackOfWhichDecodesGoesToTheCompatibilityPlayerAndItsResultClosesBoth() throws Exception {
        // Two audio tracks (AC-3, DTS) and one text subtitle next to the video; the test expects
        // this mix to go to the compat player.
        files.put("/dvd.mkv", mkv(3600, mkvTrack(1, "V_MPEG4/ISO/AVC", "und", 0), mkvTrack(2, "A_AC3", "eng", 6), mkvTrack(2, "A_DTS", "fre", 6),
                mkvTrack(17, "S_TEXT/UTF8", "eng", 0)));
        // The user_agent extra must be passed on to the compat player unchanged.
        PlayerActivity activity = play(playerIntent(server.url("/dvd.mkv").toString(), "Concert").putExtra("user_agent", "TV/2"));
        assertEquals(ProviderNames.activeConfig().getCompatFallbackTitle(), activity.statusText.getText().toString());
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The compat player is started for result with request code 7415.
        assertEquals(7415, request.requestCode);
        Intent compatIntent = request.intent;
        assertEquals(CompatPlayerActivity.class.getName(), compatIntent.getComponent().getClassName());
        assertEquals(server.url("/dvd.mkv").toString(), compatIntent.getStringExtra("url"));
        assertEquals("Concert", compatIntent.getStringExtra("title"));
        assertEquals("TV/2", compatIntent.getStringExtra("user_agent"));

        // position_ms 60000 is the start position handed over; positionFromPlayer turns true once
        // the compat player reports back.
        CompatPlayerActivity compat = Robolectric.buildActivity(CompatPlayerActivity.class, compatIntent.putExtra("position_ms", 60000L)).setup().get();
        waitFor(() -> compat.positionFromPlayer);
        assertTrue(compat.seekBar.isEnabled());
        assertEquals(3600000L, compat.durationMs);
        // The seek bar is in thousandths of the length.
        compat.seekBar.setProgress(500);
        new unnamed.PlayerSeekListener(compat).onStopTrackingTouch(compat.seekBar);
        assertTrue(Math.abs(compat.mediaPlayer.getTime() - 1800000) < 1000);
        // The label ends with the total length, 3600000 ms shown as "1:00:00".
        assertTrue(compat.timeLabel.getText().toString().endsWith("/ 1:00:00"));
        // Two audio tracks and a subtitle: both pickers show.
        assertEquals(View.VISIBLE, compat.audioButton.getVisibility());
        assertEquals(View.VISIBLE, compat.subtitleButton.getVisibility());
        compat.audioButton.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, shadowOf(picker).getItems().length);
        shadowOf(picker).clickOnItem(2);
        assertEquals(1, compat.mediaPlayer.getAudioTrack());
        // Its close button answers OK, which closes the first player too.
        tap(compat, "\u2715");
        assertTrue(compat.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(compat).getResultCode());
        // The result is delivered by hand to the first player; RESULT_OK makes it finish.
        shadowOf(activity).receiveResult(compatIntent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCompatibilityPlayerThatNeverStartsFailsAfter45SecondsAndThePlayerSaysWhy() throws Exception {
        // A socket that is bound but never accepts, so the compat player's connection never gets
        // media and can never start.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/stuck.ts";
            // Built without play(), and the fallback is called directly rather than waiting for
            // the player to choose it.
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, playerIntent(url, "Stuck")).setup().get();
            assertTrue(activity.fallbackToCompatPlayer("no decodable video track"));
            Intent compatIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
            CompatPlayerActivity compat = Robolectric.buildActivity(CompatPlayerActivity.class, compatIntent).setup().get();
            // Not failed at 44 s but failed at 46 s, which places the timeout at 45 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
            assertFalse(compat.failed);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(compat.failed);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(compat).getResultCode());
            Intent result = shadowOf(compat).getResultIntent();
            assertEquals(ProviderNames.activeConfig().playbackErrorText(), result.getStringExtra("failure"));

            // A canceled result carrying the failure extra makes the first player show the error
            // title and text and stay open.
            shadowOf(activity).receiveResult(compatIntent, Activity.RESULT_CANCELED, result);
            assertEquals(ProviderNames.activeConfig().getPlaybackErrorTitle(), activity.statusText.getText().toString());
            assertEquals(ProviderNames.activeConfig().playbackErrorText(), activity.detailText.getText().toString());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void theSubtitleControlSearchesOpenSubtitlesAndAttachesTheDownloadNamedAfterTheTitle() throws Exception {
        // api.opensubtitles.com is reached through a proxy on 127.0.0.1 that answers with a test certificate.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("api.opensubtitles.com").build();
        MockWebServer api = new MockWebServer();
        api.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        List<RecordedRequest> requests = new ArrayList<>();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // CONNECT opens the proxy tunnel; UPGRADE_TO_SSL_AT_END turns the same socket into
                // TLS with the held certificate.
                if (request.getMethod().equals("CONNECT")) return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                requests.add(request);
                if (request.getPath().startsWith("/api/v1/subtitles?")) {
                    return new MockResponse().setBody("{\"data\":[{\"attributes\":{\"release\":\"Big.Movie.2020.1080p\",\"language\":\"en\",\"download_count\":42,"
                            + "\"files\":[{\"file_id\":777}],\"feature_details\":{\"title\":\"Big Movie\",\"year\":2020}}}]}");
                }
                // Any other request, i.e. the download call, answers with a link to the plain
                // local server holding the .srt.
                return new MockResponse().setBody("{\"link\":\"" + server.url("/dl/777.srt") + "\"}");
            }

            @Override
            public MockResponse peek() {
                // MockWebServer consults peek() for the connection's policy before dispatching, so
                // the upgrade is also reported here.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        api.start();
        // Both defaults are JVM-wide and outlive this test, so they are saved now and restored in
        // finally.
        ProxySelector previousProxy = ProxySelector.getDefault();
        SSLSocketFactory previousTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Only https to the API host goes through the proxy; everything else connects
                // directly, so the local plain server still answers.
                return List.of("https".equals(uri.getScheme()) && "api.opensubtitles.com".equals(uri.getHost()) ? new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", api.getPort())) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // The default HttpsURLConnection factory trusts only the test certificate, so the proxied
        // API's TLS handshake succeeds.
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        try {
            File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads");
            dir.mkdirs();
            File movie = new File(dir, "Big.Movie.2020.mkv");
            // 70000 padding bytes keep the file over 64 KiB, the chunk size the OpenSubtitles
            // movie hash reads from each end.
            FileUtils.writeBytes(movie, concat(mkv(600, mkvTrack(1, "V_MPEG4/ISO/AVC", "und", 0), mkvTrack(2, "A_AAC", "eng", 2)), new byte[70000]));
            files.put("/dl/777.srt", "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes());
            // As the app's callers start it for a downloaded file: its URL, its name as the title, its path.
            Intent intent = playerIntent(android.net.Uri.fromFile(movie).toString(), movie.getName()).putExtra("file_path", movie.getPath());
            PlayerActivity activity = play(intent);
            assertEquals(null, activity.subtitleFile);
            // Without a key in the settings the search says so.
            tap(activity, "CC");
            // Waits until the newest dialog is something other than errorDialog: the no-key
            // message.
            waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().equals(activity.errorDialog));
            assertEquals("no OpenSubtitles API key \u2014 add one in Settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

            new unnamed.ContentStore(activity).put("opensubtitles_api_key", "test-key");
            tap(activity, "CC");
            // errorDialog shows the searching message while the search runs and becomes null when
            // it is done.
            assertEquals(ProviderNames.activeConfig().searchingOpenSubtitles(), shadowOf(activity.errorDialog).getMessage().toString());
            waitFor(() -> activity.errorDialog == null);
            // The file's hash is asked first; its results carry the star.
            assertTrue(requests.get(0).getPath(), requests.get(0).getPath().matches("/api/v1/subtitles\\?moviehash=[0-9a-f]{16}&moviebytesize=" + movie.length() + "&languages=en"));
            assertEquals("test-key", requests.get(0).getHeader("Api-Key"));
            AlertDialog results = ShadowAlertDialog.getLatestAlertDialog();
            // The item reads: a star for a hash match, release, language, title, then "↓" with the
            // download count.
            assertEquals("\u2b50 Big.Movie.2020.1080p \u00b7 en \u00b7 Big Movie \u00b7 \u219342", shadowOf(results).getItems()[0].toString());
            shadowOf(results).clickOnItem(0);
            waitFor(() -> activity.subtitleReady);
            // The second request asks to download the chosen result's file_id.
            assertEquals("{\"file_id\":777}", requests.get(1).getBody().readUtf8());
            // Saved beside the movie as the full file name plus ".en.srt".
            File saved = new File(dir, "Big.Movie.2020.mkv.en.srt");
            assertEquals(saved, activity.subtitleFile);
            assertTrue(FileUtils.readText(saved, StandardCharsets.UTF_8).contains("Hello"));
            // The subtitle group appears once the download is attached, and it is selected.
            waitFor(() -> activity.player.getTracks().groups.size() == 3);
            assertEquals(0, selectedTrack(activity, 2));
            // The next time the file plays, the saved subtitle is found beside it.
            assertEquals(saved, play(intent).subtitleFile);
        } finally {
            ProxySelector.setDefault(previousProxy);
            HttpsURLConnection.setDefaultSSLSocketFactory(previousTls);
            api.shutdown();
        }
    }

    @Test
    public void aProgramStreamsTracksAndLengthComeFromPsExtractor() throws Exception {
        files.put("/dvd/title1.mpg", programStream());
        unnamed.MediaProbe probe = unnamed.MediaProbe.open(server.url("/dvd/title1.mpg").toString(), null, null, 1000, 1000);
        assertEquals("video/mp2p", probe.containerMimeType);
        // The length is the last pack's SCR of 600 s.
        assertEquals(600000L, probe.durationMs);
        List<String> tracks = new ArrayList<>();
        // Each track is rendered as "type mime channels WxH"; fields a track does not have show as
        // 0 or -1 in the expected list.
        for (unnamed.MediaProbe.Track t : probe.tracks) tracks.add(t.type + " " + t.mimeType + " " + t.channels + " " + t.width + "x" + t.height);
        assertEquals(List.of("2 video/mpeg2 0 720x576", "1 audio/ac3 6 -1x-1", "1 audio/mpeg-L2 2 -1x-1"), tracks);
        // MPEG-2 video is no decoder every device has: the compatibility player takes it.
        PlayerActivity activity = play(playerIntent(server.url("/dvd/title1.mpg").toString(), "Title 1"));
        assertTrue(activity.compatFallback);
        assertEquals(ProviderNames.activeConfig().getCompatFallbackTitle(), activity.statusText.getText().toString());
    }
}
