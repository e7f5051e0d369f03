/*
 * Exercises the HTTP downloads tab of MainActivity and the DownloadManager behind it under
 * Robolectric, against a local MockWebServer whose dispatchers decide each response. Each test
 * marks the network as unmetered, adds URLs through the tab's dialog or DownloadManager.enqueue,
 * then polls with await, which sleeps and drains the main looper, until item states or on-screen
 * words match. It then checks files on disk, the paths and Range headers the server recorded,
 * notifications and started intents. stopServer shuts down the server and the app's services after
 * each test.
 */
package space.garsatro.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.widget.EditText;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import space.garsatro.android.service.TorrentService;
import unnamed.AppAction;
import unnamed.AppHandler;
import unnamed.DownloadItem;
import unnamed.DownloadManager;
import unnamed.DownloadState;
import unnamed.ProviderNames;
import unnamed.ContentStore;
import unnamed.UiStrings;

/** The downloads tab and the HTTP download repository, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloadsTest {
    private final MockWebServer server = new MockWebServer();
    private final GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
    /**
     * UI assertions compare on-screen words with labels from this config, not with literal text,
     * so they hold for whichever strings activeConfig returns.
     */
    private final UiStrings strings = ProviderNames.activeConfig();

    @After
    public void stopServer() throws IOException {
        // Shutting the server after each test lets the next test register a new dispatcher or
        // queue on a new server.
        server.shutdown();
        StartApp.stopServices();
    }

    /** The phone is on Wi-Fi, so the default "Wi-Fi only" policy lets downloads run. */
    private void onWifi() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Only NOT_METERED is added; attached to the active network, it is what the shadowed
        // ConnectivityManager reports when the download policy checks the connection.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private MainActivity startOnDownloadsTab() {
        onWifi();
        // The "open_tab" extra set to "HTTP" selects the downloads tab, and the explicit class
        // name lets Robolectric resolve the activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "HTTP");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Draining the looper after setup runs the tab's posted work, so its words are on screen
        // before the first assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> words(MainActivity activity) {
        return StartApp.words(activity);
    }

    /** Clicks the last text on screen equal to label (a dialog's come last). */
    private static void tap(MainActivity activity, String label) {
        // An index of -1 picks the last match, so when a dialog repeats a label that is already in
        // the list, the dialog's button is the one tapped.
        StartApp.tapText(activity, label, -1);
    }

    /** Runs the main looper until condition holds (at most 20 s). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before any sleep, so one that already holds returns without
        // idling; otherwise each round waits 50 ms for background threads and then runs
        // main-looper work, such as posted list updates.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private DownloadItem item(DownloadManager manager, String url) {
        // A linear scan of the list's current value, returning the first item with this exact URL.
        // The raw List cast is needed because items' value is used untyped here.
        for (Object o : (List) manager.items.getValue()) {
            if (((DownloadItem) o).url.equals(url)) {
                return (DownloadItem) o;
            }
        }
        // A null result means the item was removed or never added; removal tests assert it.
        return null;
    }

    private DownloadState state(DownloadManager manager, String url) {
        DownloadItem i = item(manager, url);
        // Mapping a missing item to null lets awaits compare with == before the item appears,
        // without a NullPointerException.
        return i == null ? null : i.state;
    }

    private static byte[] bytes(int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            // Gives deterministic content that is not constant, so misplaced or repeated chunks
            // change the file: b[0]=7, b[1]=38, and b[9]=286, which wraps to 30. Because 31 is
            // odd, the pattern repeats only every 256 bytes.
            b[i] = (byte) (i * 31 + 7);
        }
        return b;
    }

    /** Serves body at every path, honouring "Range: bytes=N-" (206, or 416 past the end). */
    private static MockResponse ranged(RecordedRequest request, byte[] body, boolean slow) {
        String range = request.getHeader("Range");
        // Only the open-ended "bytes=N-" form is read: for "bytes=1000-", substring(6, 10) is
        // "1000". Without a Range header the whole body is served from 0.
        int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
        // A start at or past the end, such as "bytes=5000-" on a 5000-byte body, gets 416 with no
        // body.
        if (from >= body.length) {
            return new MockResponse().setResponseCode(416);
        }
        MockResponse r = new MockResponse().setBody(new Buffer().write(body, from, body.length - from));
        if (range != null) {
            // A ranged reply is 206 with the remaining bytes, for example "bytes 1000-4999/5000".
            // An unranged reply stays 200 with the full body.
            r.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        // Throttling sends 8192 bytes per 50 ms, so a 600000-byte body takes 74 chunks, roughly
        // 3.7 s, which leaves time to observe progress and pause.
        return slow ? r.throttleBody(8192, 50, TimeUnit.MILLISECONDS) : r;
    }

    private void serve(byte[] body, boolean slow, List<String> ranges) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // String.valueOf records a missing header as "null", so ranges.get(0) is "null"
                // for a first full fetch and get(1) is the resume's header.
                ranges.add(String.valueOf(request.getHeader("Range")));
                return ranged(request, body, slow);
            }
        });
    }

    @Test
    public void addFieldDownloadsTheUrlNamedByContentDisposition() throws Exception {
        // 100000 bytes is shown as 97.7 KB, since 100000 / 1024 = 97.66.
        byte[] body = bytes(100000);
        // The saved name comes from the Content-Disposition filename, not from the "/get" path, so
        // the file is checked as report.pdf.
        server.enqueue(new MockResponse().setBody(new Buffer().write(body)).setHeader("Content-Disposition", "attachment; filename=\"report.pdf\""));
        MainActivity activity = startOnDownloadsTab();
        assertTrue(words(activity).contains(strings.noFileDownloadsYet()));
        tap(activity, strings.addDownload());
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText(server.url("/get").toString());
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, strings.add());
        File file = new File(app.getRepository().torrentsDir(), "report.pdf");
        await(() -> words(activity).contains("100% \u00b7 97.7 KB / 97.7 KB \u00b7 " + strings.done()));
        assertTrue(words(activity).contains("report.pdf"));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The first recorded request must be the typed path, which shows the dialog's URL was the
        // one fetched.
        assertEquals("/get", server.takeRequest().getPath());
        // Open must fire an ACTION_VIEW intent with the type taken from the .pdf name and a
        // content URI from the app's FileProvider that ends with the file name.
        tap(activity, strings.open());
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().startsWith("content://space.garsatro.android.fileprovider/"));
        assertTrue(view.getData().toString().endsWith("/report.pdf"));
    }

    @Test
    public void aDownloadStartedWithNoTorrentListedRunsTheServiceWhoseNotificationCountsIt() throws Exception {
        // A slow 600000-byte body keeps the download running long enough for the service and its
        // notification to be observed.
        serve(bytes(600000), true, new ArrayList<>());
        MainActivity activity = startOnDownloadsTab();
        // The torrent list is confirmed empty first, so a running service can come only from the
        // HTTP download.
        assertTrue(app.getRepository().torrents.isEmpty());
        tap(activity, strings.addDownload());
        ((EditText) activity.getWindow().getDecorView().findFocus()).setText(server.url("/show.mp4").toString());
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, strings.add());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> {
            // StartApp.idle runs inside the condition on each poll, so service work is processed
            // between checks.
            StartApp.idle();
            // The notification is looked up by id 1001, and its text must begin with the count "1
            // file · ".
            Notification shown = shadowOf(notifications).getNotification(1001);
            return TorrentService.running && shown != null && String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith("1 file \u00b7 ");
        });
    }

    @Test
    public void twoRunAtOnceAndAFailedAttemptIsRetriedUnlessItCannotSucceed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            // This counter persists across dispatch calls, so the first request for /flaky.bin
            // gets 503 and every later one gets "ok".
            private int attemptsOfFlaky;

            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/flaky.bin":
                        return ++attemptsOfFlaky == 1 ? new MockResponse().setResponseCode(503) : new MockResponse().setBody("ok");
                    case "/missing.bin":
                        return new MockResponse().setResponseCode(404);
                    default:
                        return ranged(request, bytes(100000), true);
                }
            }
        });
        onWifi();
        DownloadManager manager = app.getHttpDownloads();
        String[] urls = {server.url("/slow1.bin").toString(), server.url("/slow2.bin").toString(), server.url("/slow3.bin").toString()};
        for (String url : urls) {
            // All three slow downloads are enqueued from the test thread, and their states are
            // read at once without awaiting.
            DownloadManager.enqueue(manager, url, null, null, false, 30);
        }
        // Right after enqueueing, the first two are RUNNING and the third waits as QUEUED, so at
        // most two transfers run at the same time.
        assertEquals(DownloadState.RUNNING, state(manager, urls[0]));
        assertEquals(DownloadState.RUNNING, state(manager, urls[1]));
        assertEquals(DownloadState.QUEUED, state(manager, urls[2]));
        String flaky = server.url("/flaky.bin").toString();
        String missing = server.url("/missing.bin").toString();
        DownloadManager.enqueue(manager, flaky, null, null, false, 30);
        DownloadManager.enqueue(manager, missing, null, null, false, 30);
        // A 503 must lead to a retry that completes, while a 404 must end in ERROR.
        await(() -> state(manager, flaky) == DownloadState.DONE && state(manager, missing) == DownloadState.ERROR);
        assertEquals("HTTP 404", item(manager, missing).error);
        assertEquals("ok", new String(Files.readAllBytes(new File(manager.downloadDir, "flaky.bin").toPath())));
        int flakyRequests = 0;
        int missingRequests = 0;
        // getRequestCount includes the slow downloads' requests; taking exactly that many means
        // takeRequest never blocks waiting for one more.
        for (int i = server.getRequestCount(); i > 0; i--) {
            String path = server.takeRequest().getPath();
            flakyRequests += path.equals("/flaky.bin") ? 1 : 0;
            missingRequests += path.equals("/missing.bin") ? 1 : 0;
        }
        // Two requests for the flaky file (the 503 and the retry) and one for the missing file
        // show that the 404 was not retried.
        assertEquals(2, flakyRequests);
        assertEquals(1, missingRequests);
    }

    @Test
    public void pauseAndResumeOnTheTabContinueWithARangeRequest() throws Exception {
        byte[] body = bytes(600000);
        List<String> ranges = new ArrayList<>();
        serve(body, true, ranges);
        MainActivity activity = startOnDownloadsTab();
        DownloadManager manager = app.getHttpDownloads();
        String url = server.url("/movie.mkv").toString();
        DownloadManager.enqueue(manager, url, null, null, false, 30);
        // Waiting until some bytes have arrived and Pause is shown ensures the pause interrupts a
        // live transfer.
        await(() -> item(manager, url).doneBytes > 0 && words(activity).contains(strings.pause()));
        tap(activity, strings.pause());
        // The .part length is read only once controls is empty, so no transfer is still writing to
        // the file.
        await(() -> state(manager, url) == DownloadState.PAUSED && manager.controls.isEmpty());
        long partLength = new File(manager.downloadDir, "movie.mkv.part").length();
        assertTrue(partLength > 0 && partLength < body.length);
        assertTrue(words(activity).contains(strings.resume()));
        tap(activity, strings.resume());
        await(() -> state(manager, url) == DownloadState.DONE);
        // ranges.get(0) is "null" from the first full request; the resume must ask from exactly
        // the partial length, for example "bytes=123456-" if 123456 bytes were saved.
        assertEquals("bytes=" + partLength + "-", ranges.get(1));
        // The finished file must equal the whole body, so the resumed tail was appended at the
        // right offset.
        assertArrayEquals(body, Files.readAllBytes(new File(manager.downloadDir, "movie.mkv").toPath()));
    }

    @Test
    public void pauseAllStopsEveryDownloadUntilResumeAll() throws Exception {
        byte[] body = bytes(600000);
        List<String> ranges = new ArrayList<>();
        serve(body, true, ranges);
        onWifi();
        DownloadManager manager = app.getHttpDownloads();
        String url = server.url("/show.mp4").toString();
        DownloadManager.enqueue(manager, url, null, null, false, 30);
        await(() -> item(manager, url).doneBytes > 0);
        // The service's Pause all (or Android's time limit).
        manager.pauseAll();
        await(() -> state(manager, url) == DownloadState.PAUSED && manager.controls.isEmpty());
        // hasPaused is true while a download is held by pauseAll.
        assertTrue(manager.hasPaused());
        long partLength = new File(manager.downloadDir, "show.mp4.part").length();
        // MainActivity's Resume all.
        manager.resumeAll();
        // resumeAll clears hasPaused before the call returns, before any bytes move.
        assertFalse(manager.hasPaused());
        await(() -> state(manager, url) == DownloadState.DONE);
        assertEquals("bytes=" + partLength + "-", ranges.get(1));
        assertArrayEquals(body, Files.readAllBytes(new File(manager.downloadDir, "show.mp4").toPath()));
    }

    @Test
    public void listIsSavedAndLoadedBackAtTheNextStart() throws Exception {
        byte[] body = bytes(5000);
        // Resumes send their requests on the server's threads, which append to this list at the
        // same time.
        List<String> ranges = new java.util.concurrent.CopyOnWriteArrayList<>(); // the two resumes run at once
        serve(body, false, ranges);
        onWifi();
        File dir = app.getRepository().torrentsDir();
        dir.mkdirs();
        Files.write(new File(dir, "done.bin").toPath(), body);
        // Interrupted while running, with 1000 bytes on disk.
        Files.write(new File(dir, "cut.bin.part").toPath(), java.util.Arrays.copyOf(body, 1000));
        // Queued with its whole body already on disk: the server answers 416.
        Files.write(new File(dir, "whole.bin.part").toPath(), body);
        String base = server.url("/").toString();
        // The JSON is written before a manager is constructed, so the new instance loads these
        // three entries from the files dir. Entry c has no doneBytes key.
        Files.write(new File(app.getFilesDir(), "http_downloads.json").toPath(), ("["
                + "{\"id\":\"a\",\"url\":\"" + base + "done.bin\",\"fileName\":\"done.bin\",\"totalBytes\":5000,\"doneBytes\":5000,\"state\":\"DONE\"},"
                + "{\"id\":\"b\",\"url\":\"" + base + "cut.bin\",\"fileName\":\"cut.bin\",\"totalBytes\":5000,\"doneBytes\":1000,\"state\":\"RUNNING\"},"
                + "{\"id\":\"c\",\"url\":\"" + base + "whole.bin\",\"fileName\":\"whole.bin\",\"totalBytes\":5000,\"state\":\"QUEUED\"}]").getBytes());
        // The next start builds the repository as GarsaTroApp.onCreate does.
        DownloadManager manager = new DownloadManager(app, dir, new AppAction(app, (byte) 0), new AppHandler(app, (byte) 4), new AppAction(app, (byte) 2));
        await(() -> state(manager, base + "cut.bin") == DownloadState.DONE && state(manager, base + "whole.bin") == DownloadState.DONE);
        assertEquals(DownloadState.DONE, state(manager, base + "done.bin"));
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "cut.bin").toPath()));
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "whole.bin").toPath()));
        // The RUNNING entry resumes from its 1000 bytes on disk, and the QUEUED one from 5000. The
        // 416 for the second still ends in DONE with the whole file.
        assertTrue(ranges.contains("bytes=1000-"));
        assertTrue(ranges.contains("bytes=5000-"));
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "http_downloads.json").toPath()));
        // After loading, the saved list no longer contains the RUNNING or QUEUED state.
        assertFalse(saved.contains("RUNNING") || saved.contains("QUEUED"));
    }

    /** The fifth Remove on the tab: {left, top, width, height}. */
    private int[] fifthRemove(MainActivity activity) {
        // StartApp.equalTo returns one entry for each matching text, with bounds at indices 1 to
        // 4, so [1] is the top and [3] the height.
        Object[] fifth = StartApp.equalTo(activity, strings.remove()).get(4);
        return new int[] {(Integer) fifth[1], (Integer) fifth[2], (Integer) fifth[3], (Integer) fifth[4]};
    }

    @Test
    public void removeDeletesThePartialFileButKeepsAFinishedOne() throws Exception {
        byte[] body = bytes(600000);
        serve(body, true, new ArrayList<>());
        MainActivity activity = startOnDownloadsTab();
        DownloadManager manager = app.getHttpDownloads();
        String url = server.url("/big.iso").toString();
        DownloadManager.enqueue(manager, url, null, null, false, 30);
        await(() -> item(manager, url).doneBytes > 0);
        // Pausing through the manager and waiting for an empty controls set leaves the .part file
        // in place and no longer being written.
        manager.pause(item(manager, url).id);
        await(() -> manager.controls.isEmpty());
        File part = new File(manager.downloadDir, "big.iso.part");
        assertTrue(part.exists());
        // The first tap opens a confirmation. For an unfinished download it must not contain the
        // finished-file-kept note.
        tap(activity, strings.remove());
        assertTrue(words(activity).contains(strings.removeDownloadConfirm()));
        assertFalse(words(activity).contains(strings.finishedFileKept()));
        // The second tap hits the dialog's Remove, the last match. It drops the item and deletes
        // the .part file, and the empty list shows its placeholder.
        tap(activity, strings.remove());
        assertNull(item(manager, url));
        assertFalse(part.exists());
        assertTrue(words(activity).contains(strings.noFileDownloadsYet()));

        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("done");
            }
        });
        String small = server.url("/small.txt").toString();
        DownloadManager.enqueue(manager, small, null, null, false, 30);
        await(() -> state(manager, small) == DownloadState.DONE && words(activity).contains(strings.remove()));
        // For a DONE item the dialog includes the finished-file-kept note, and after removal the
        // downloaded file stays with its content.
        tap(activity, strings.remove());
        assertTrue(words(activity).contains(strings.finishedFileKept()));
        tap(activity, strings.remove());
        assertNull(item(manager, small));
        assertEquals("done", new String(Files.readAllBytes(new File(manager.downloadDir, "small.txt").toPath())));

        // Five rows: the list scrolls, so the fifth row's Remove comes into reach.
        for (int i = 1; i <= 5; i++) {
            DownloadManager.enqueue(manager, server.url("/row" + i + ".txt").toString(), null, null, false, 30);
        }
        // Five Open labels mean all five rows have finished and are drawn.
        await(() -> words(activity).stream().filter(strings.open()::equals).count() == 5);
        int height = StartApp.host(activity).getHeight();
        // Before scrolling, the fifth Remove's top lies below the host's height, so it is off
        // screen.
        assertTrue(fifthRemove(activity)[1] > height);
        for (int i = 0; i < 3; i++) {
            StartApp.run(activity, "swipe:up");
        }
        // After three upward swipes its bottom edge, top plus height, fits within the host.
        assertTrue(fifthRemove(activity)[1] + fifthRemove(activity)[3] <= height);
        // Index 4 taps the fifth Remove in the list, and the following tap confirms, leaving four
        // items.
        StartApp.tapText(activity, strings.remove(), 4);
        tap(activity, strings.remove());
        assertEquals(4, ((List<?>) manager.items.getValue()).size());
    }

    @Test
    public void publicHostsOnlyRefusesALocalAddressUnlessTheCallerTurnsItOff() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("feed item");
            }
        });
        onWifi();
        DownloadManager manager = app.getHttpDownloads();
        String guarded = server.url("/guarded.txt").toString();
        String open = server.url("/open.txt").toString();
        // The feeds' download (RssRepository) leaves the guard on; the tab's add turns it off.
        DownloadManager.enqueue(manager, guarded, null, null, false, 14);
        DownloadManager.enqueue(manager, open, null, null, false, 30);
        await(() -> state(manager, guarded) == DownloadState.ERROR && state(manager, open) == DownloadState.DONE);
        assertEquals("Local and private network URLs are not allowed", item(manager, guarded).error);
        // Exactly one request reached the server, for /open.txt, so the refusal happened before
        // any connection.
        assertEquals(1, server.getRequestCount());
        assertEquals("/open.txt", server.takeRequest().getPath());
    }

    private static byte[] encrypt(byte[] key, byte[] iv, byte[] plain) throws Exception {
        // Segments are encrypted with AES-CBC and PKCS5 padding, under the same key and IV that
        // the media playlist's EXT-X-KEY line declares.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c.doFinal(plain);
    }

    @Test
    public void hlsVodTakesTheBestVariantDecryptsItsSegmentsAndResumesFromItsCheckpoint() throws Exception {
        byte[] key = bytes(16);
        byte[] iv = new byte[16];
        // iv[15] = 1 gives the IV 0x…01 written in the playlist, so decrypting with the declared
        // IV gives back seg1 and seg2.
        iv[15] = 1;
        byte[] init = "INIT".getBytes();
        byte[] seg1 = bytes(3000);
        byte[] seg2 = bytes(2000);
        byte[] enc1 = encrypt(key, iv, seg1);
        byte[] enc2 = encrypt(key, iv, seg2);
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MAP:URI=\"init.mp4\"\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=0x00000000000000000000000000000001\n"
                + "#EXTINF:4,\nseg1.ts\n#EXTINF:4,\nseg2.ts\n#EXT-X-ENDLIST\n";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/master.m3u8":
                        // The master lists variants with BANDWIDTH 100000 and 900000. Only high/
                        // is served, and low/ falls to the 404 default, so a DONE result shows the
                        // higher-bandwidth variant was chosen.
                        return new MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=100000\nlow/index.m3u8\n"
                                + "#EXT-X-STREAM-INF:BANDWIDTH=900000\nhigh/index.m3u8\n");
                    case "/high/index.m3u8":
                        return new MockResponse().setBody(media);
                    case "/live.m3u8":
                        // This playlist has no EXT-X-ENDLIST, so it must be rejected as a live
                        // stream.
                        return new MockResponse().setBody("#EXTM3U\n#EXTINF:4,\nhigh/seg1.ts\n");
                    case "/high/init.mp4":
                        return new MockResponse().setBody(new Buffer().write(init));
                    case "/high/key.bin":
                        return new MockResponse().setBody(new Buffer().write(key));
                    case "/high/seg1.ts":
                        return new MockResponse().setBody(new Buffer().write(enc1));
                    case "/high/seg2.ts":
                        return new MockResponse().setBody(new Buffer().write(enc2));
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        onWifi();
        DownloadManager manager = app.getHttpDownloads();
        String master = server.url("/master.m3u8").toString();
        String live = server.url("/live.m3u8").toString();
        DownloadManager.enqueue(manager, master, null, null, false, 30);
        DownloadManager.enqueue(manager, live, null, null, false, 30);
        await(() -> state(manager, master) == DownloadState.DONE && state(manager, live) == DownloadState.ERROR);
        // The output name replaces the .m3u8 playlist name with .mp4.
        assertEquals("master.mp4", item(manager, master).fileName);
        java.io.ByteArrayOutputStream expected = new java.io.ByteArrayOutputStream();
        expected.write(init);
        expected.write(seg1);
        expected.write(seg2);
        // The file is the init section followed by the decrypted segments, in playlist order.
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(manager.downloadDir, "master.mp4").toPath()));
        // The .hls checkpoint file is gone once the download finishes.
        assertFalse(new File(manager.downloadDir, "master.mp4.part.hls").exists());
        assertEquals("live stream \u2014 cannot be downloaded", item(manager, live).error);

        // A checkpoint of 1 segment of 2 (with the init section) resumes at the second segment.
        File part = new File(manager.downloadDir, "resumed.mp4.part");
        // The partial file holds the init section plus the first segment: 4 + 3000 = 3004 bytes,
        // the length also written as the checkpoint's middle line.
        Files.write(part.toPath(), java.util.Arrays.copyOf(expected.toByteArray(), init.length + seg1.length));
        Files.write(new File(manager.downloadDir, "resumed.mp4.part.hls").toPath(), ("1\n" + part.length() + "\n2").getBytes());
        int before = server.getRequestCount();
        // Earlier requests are drained first, so the list built below holds only the resumed
        // download's requests.
        for (int i = 0; i < before; i++) {
            server.takeRequest();
        }
        String variant = server.url("/high/index.m3u8").toString();
        // The variant playlist is enqueued directly, with "resumed.mp4" as the file name, so the
        // existing part and checkpoint are used.
        DownloadManager.enqueue(manager, variant, null, "resumed.mp4", false, 26);
        await(() -> state(manager, variant) == DownloadState.DONE);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(manager.downloadDir, "resumed.mp4").toPath()));
        List<String> paths = new ArrayList<>();
        for (int i = server.getRequestCount() - before; i > 0; i--) {
            paths.add(server.takeRequest().getPath());
        }
        // Only the playlist, the second segment and the key are fetched, in that order; the init
        // section and seg1 are not requested again.
        assertEquals(java.util.Arrays.asList("/high/index.m3u8", "/high/seg2.ts", "/high/key.bin"), paths);
    }

    /** A document tree the user picked: files in a folder, created and written through the provider. */
    public static class PickedFolder extends DocumentsProvider {
        /**
         * root is static because Robolectric creates the provider itself; the test sets it before
         * registering the provider.
         */
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            // The queries return empty cursors with a single column; the copy here needs only
            // document creation and opening.
            return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) {
            return new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            return new MatrixCursor(new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            return true;
        }

        @Override
        public String createDocument(String parentDocumentId, String mimeType, String displayName) {
            // The display name becomes the document id, so a created document maps to a plain file
            // of that name under root.
            return displayName;
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws java.io.FileNotFoundException {
            // The document id is resolved directly as a file under root, opened in the mode the
            // caller asked for.
            return ParcelFileDescriptor.open(new File(root, documentId), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void finishedDownloadIsCopiedToTheChosenFolder() throws Exception {
        PickedFolder.root = Files.createTempDirectory("picked").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.picked";
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // The provider is registered under the "test.picked" authority, with MANAGE_DOCUMENTS as
        // both read and write permission.
        Robolectric.buildContentProvider(PickedFolder.class).create(info);
        // Storing a tree URI under "custom_save_dir_uri" chooses the picked folder as the place
        // finished downloads are copied to.
        new ContentStore(app).put("custom_save_dir_uri", DocumentsContract.buildTreeDocumentUri("test.picked", "root").toString());
        server.enqueue(new MockResponse().setBody("song"));
        onWifi();
        String url = server.url("/song.mp3").toString();
        DownloadManager.enqueue(app.getHttpDownloads(), url, null, null, false, 30);
        File copy = new File(PickedFolder.root, "song.mp3");
        // Waiting until the copy is 4 bytes long, the length of "song", shows the whole body was
        // written through the provider.
        await(() -> copy.length() == 4);
        assertEquals("song", new String(Files.readAllBytes(copy.toPath())));
        // The copy leaves the original file in the manager's download directory.
        assertTrue(new File(app.getHttpDownloads().downloadDir, "song.mp3").exists());
    }
}
