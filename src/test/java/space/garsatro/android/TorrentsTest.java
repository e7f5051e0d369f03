package space.garsatro.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.net.Uri;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libtorrent4j.SessionManager;
import org.libtorrent4j.SessionParams;
import org.libtorrent4j.SettingsPack;
import org.libtorrent4j.Sha1Hash;
import org.libtorrent4j.TcpEndpoint;
import org.libtorrent4j.TorrentFlags;
import org.libtorrent4j.TorrentInfo;
import org.libtorrent4j.swig.address;
import org.libtorrent4j.swig.error_code;
import org.libtorrent4j.swig.ip_filter;
import org.libtorrent4j.swig.settings_pack;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPowerManager;
import space.garsatro.android.service.TorrentService;
import unnamed.ProviderNames;
import unnamed.TorrentRepository;
import unnamed.UiStrings;

/**
 * The torrents tab from the app's start: adds (intents, the add field, a seeded download), .torrent
 * imports, the rows' actions, the service, restore and the download gate. Where libtorrent4j's
 * native library is not served (Arm), the engine can't start and each add is refused. The user's taps
 * are the start runner's, on a screen as large as its phone's (411 x 891 dp).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class TorrentsTest {
    private static final UiStrings STRINGS = ProviderNames.activeConfig();

    /** The services stop, and the engine's session ends as with the process. */
    @After
    public void tearDown() {
        StartApp.stopServices();
        app().getRepository().getEngine().session.stop();
    }

    private static GarsaTroApp app() {
        return (GarsaTroApp) RuntimeEnvironment.getApplication();
    }

    /** Whether the engine started (the real native library loaded), once the start-up settled it. */
    private static boolean engineRuns(TorrentRepository repo) {
        waitUntil(repo.engineReady::isCompleted);
        boolean runs = Boolean.TRUE.equals(repo.engineReady.getCompleted());
        assertEquals(!System.getProperty("libtorrent4j.jni.path", "").contains("/stub/"), runs);
        return runs;
    }

    /** Runs the looper, its clock and the services the app starts until the condition holds (at most 30 s). */
    private static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            StartApp.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        StartApp.idle();
    }

    private static MainActivity start() {
        shadowOf(app()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())).setup().get();
        StartApp.idle();
        return activity;
    }

    /** A tap, leaving the activities it starts for the test to read. */
    private static void tap(MainActivity activity, String label) {
        StartApp.tap(activity, label, 50);
        StartApp.idle();
    }

    private static List<String> words(MainActivity activity) {
        return StartApp.words(activity);
    }

    private static boolean shows(MainActivity activity, String text) {
        return words(activity).contains(text);
    }

    /** The start over again (a new process): the saved torrent list (hash, name...; the first paused by the user when asked), then GarsaTroApp.onCreate. */
    private static TorrentRepository restart(boolean firstPaused, String... hashAndName) throws Exception {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < hashAndName.length; i += 2) {
            entries.append(i == 0 ? "" : ",").append("{\"hash\":\"").append(hashAndName[i]).append("\",\"name\":\"").append(hashAndName[i + 1])
                    .append("\",\"magnet\":\"magnet:?xt=urn:btih:").append(hashAndName[i]).append("\"}");
        }
        Files.write(new File(app().getFilesDir(), "torrent_state.json").toPath(),
                ("{\"entries\":[" + entries + "],\"paused\":[" + (firstPaused ? "\"" + hashAndName[0] + "\"" : "") + "]}").getBytes(StandardCharsets.UTF_8));
        app().getRepository().getEngine().session.stop();
        app().onCreate();
        return app().getRepository();
    }

    /**
     * A bencoded .torrent of one file (16 KiB pieces, SHA-1 hashes of data), or of a folder "set" with
     * the file and a symbolic link to it. Written here, since libtorrent's own hashing maps the files
     * and takes over the JVM's SIGSEGV handler.
     */
    private static byte[] torrentFile(String name, byte[] data, boolean symlink) throws Exception {
        ByteArrayOutputStream pieces = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 16384) {
            java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
            sha1.update(data, offset, Math.min(16384, data.length - offset));
            pieces.writeBytes(sha1.digest());
        }
        String path = name.length() + ":" + name;
        String files = symlink ? "5:filesld6:lengthi" + data.length + "e4:pathl" + path + "eed4:attr1:l6:lengthi0e4:pathl4:linke12:symlink pathl"
                + path + "eee4:name3:set" : "6:lengthi" + data.length + "e4:name" + path;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(("d4:infod" + files + "12:piece lengthi16384e6:pieces" + pieces.size() + ":").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(pieces.toByteArray());
        out.writeBytes("ee".getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    @Test
    public void magnetFromTheFieldOrAShareIsListedOrRefused() throws Exception {
        MainActivity activity = start();
        TorrentRepository repo = activity.getRepository();
        boolean runs = engineRuns(repo);
        String hash = "1111111111111111111111111111111111111111";
        StartApp.run(activity, "tap:" + STRINGS.addMagnetOrFileUrl());
        StartApp.run(activity, "type:magnet:?xt=urn:btih:" + hash + "&dn=Field+Show");
        StartApp.run(activity, "tap:" + STRINGS.add());
        waitUntil(() -> runs ? shows(activity, "Field Show") && shows(activity, STRINGS.started()) : shows(activity, STRINGS.notFound()));
        assertEquals(runs, repo.entryFor(hash) != null);
        // Stream-first by default (the settings' sequential_default).
        assertTrue(!runs || repo.entryFor(hash).wanted);

        String shared = "2222222222222222222222222222222222222222";
        activity.handleIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "magnet:?xt=urn:btih:" + shared + "&dn=Shared+Show"));
        waitUntil(() -> runs ? shows(activity, "Shared Show") : repo.torrentList.getValue().isEmpty() && shows(activity, STRINGS.notFound()));

        // A link without an info hash is refused at once, and the same hash twice is listed once.
        StartApp.run(activity, "tap:" + STRINGS.addMagnetOrFileUrl());
        StartApp.run(activity, "type:magnet:?dn=Nothing");
        StartApp.run(activity, "tap:" + STRINGS.add());
        waitUntil(() -> shows(activity, STRINGS.invalidMagnetLink()));
        if (runs) {
            activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("magnet:?xt=urn:btih:" + shared.toUpperCase())));
            waitUntil(() -> shows(activity, STRINGS.alreadyListed()));
            assertEquals(2, repo.torrents.size());
        }
    }

    @Test
    public void seededFileDownloadsWithItsNameAndPlaysInThePlayer() throws Exception {
        // Wi-Fi only is off (this network is metered) before the start.
        app().getRepository().contentStore.put("wifi_only", "false");
        TorrentRepository repo = restart(false);
        MainActivity activity = start();
        if (!engineRuns(repo)) {
            activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("magnet:?xt=urn:btih:3333333333333333333333333333333333333333&x.pe=127.0.0.1:6881")));
            waitUntil(() -> shows(activity, STRINGS.notFound()));
            assertTrue(repo.torrents.isEmpty());
            return;
        }
        // A second libtorrent session seeds clip.mp4 on 127.0.0.1 only (no DHT, LSD, UPnP or NAT-PMP), at
        // 64 KiB/s (local peers too), so the player opens while the torrent downloads.
        File seedDir = Files.createTempDirectory("seed").toFile();
        byte[] data = new byte[640 * 1024];
        new Random(7).nextBytes(data);
        Files.write(new File(seedDir, "clip.mp4").toPath(), data);
        TorrentInfo info = TorrentInfo.bdecode(torrentFile("clip.mp4", data, false));
        SettingsPack pack = new SettingsPack().listenInterfaces("127.0.0.1:0").uploadRateLimit(64 * 1024);
        pack.setEnableDht(false);
        pack.setEnableLsd(false);
        pack.setBoolean(settings_pack.bool_types.enable_upnp.swigValue(), false);
        pack.setBoolean(settings_pack.bool_types.enable_natpmp.swigValue(), false);
        SessionManager seeder = new SessionManager(false);
        // POSIX disk I/O, as the app's: libtorrent's mmap disk I/O takes over the JVM's SIGSEGV handler.
        SessionParams params = new SessionParams(pack);
        params.setPosixDiskIO();
        seeder.start(params);
        try {
            ip_filter everyone = new ip_filter();
            everyone.add_rule(address.from_string("0.0.0.0", new error_code()), address.from_string("255.255.255.255", new error_code()), 1);
            seeder.swig().set_peer_class_filter(everyone);
            seeder.download(info, seedDir);
            waitUntil(() -> seeder.find(info.infoHash()) != null && seeder.find(info.infoHash()).status().isSeeding());
            String hash = info.infoHash().toHex();
            activity.handleIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("magnet:?xt=urn:btih:" + hash + "&x.pe=127.0.0.1:" + seeder.swig().listen_port())));

            // The name comes with the metadata, which is kept for the next start; the pieces come in stream-first order.
            waitUntil(() -> shows(activity, "clip.mp4") && words(activity).stream().anyMatch(w -> w.startsWith(STRINGS.downloading() + " \u00b7")));
            assertTrue(repo.torrentFileFor(hash).isFile());
            waitUntil(() -> repo.getEngine().session.find(Sha1Hash.parseHex(hash)).status().flags().and_(TorrentFlags.SEQUENTIAL_DOWNLOAD).non_zero());

            // The service keeps the device awake while the transfer moves.
            waitUntil(() -> ShadowPowerManager.getLatestWakeLock() != null && ShadowPowerManager.getLatestWakeLock().isHeld());

            File clip = new File(repo.downloadDir(), "clip.mp4");
            tap(activity, STRINGS.play());
            Intent player = shadowOf(app()).getNextStartedActivity();
            assertEquals("space.garsatro.android.player.PlayerActivity", player.getComponent().getClassName());
            assertEquals(clip.getAbsolutePath(), player.getStringExtra("file_path"));
            assertEquals(Uri.fromFile(clip).toString(), player.getStringExtra("url"));
            assertEquals("clip.mp4", player.getStringExtra("title"));
            assertFalse(words(activity).stream().anyMatch(w -> w.contains("100%")));

            waitUntil(() -> words(activity).stream().anyMatch(w -> w.contains("100%")));
            assertArrayEquals(data, Files.readAllBytes(clip.toPath()));
            waitUntil(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
        } finally {
            seeder.stop();
        }
    }

    @Test
    public void torrentFileImportIsListedOrRefusedWithItsMessage() throws Exception {
        MainActivity activity = start();
        TorrentRepository repo = activity.getRepository();
        boolean runs = engineRuns(repo);
        File dir = Files.createTempDirectory("shared").toFile();
        File good = new File(dir, "set.torrent");
        Files.write(good.toPath(), torrentFile("episode.mkv", new byte[20480], false));
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(good)));
        waitUntil(() -> shows(activity, runs ? "episode.mkv" : STRINGS.notFound()));
        if (runs) {
            String hash = repo.torrents.get(0).hash;
            assertTrue(repo.torrentFileFor(hash).isFile());
            assertEquals("DOWNLOADS", repo.selectedFile.getValue());
        }

        // Each refusal says why, in the message line: the copy stops at an empty or too large file (past
        // 32 MiB), and the engine refuses a torrent with symbolic links.
        File empty = new File(dir, "empty.torrent");
        assertTrue(empty.createNewFile());
        activity.handleIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(empty)));
        waitUntil(() -> shows(activity, STRINGS.torrentFileTooLargeOrEmpty()));

        File linked = new File(dir, "linked.torrent");
        Files.write(linked.toPath(), torrentFile("movie.mp4", new byte[20480], true));
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(linked)));
        waitUntil(() -> shows(activity, runs ? STRINGS.symlinkTorrentNotAdded() : STRINGS.notFound()));

        File large = new File(dir, "large.torrent");
        try (RandomAccessFile file = new RandomAccessFile(large, "rw")) {
            file.setLength(32L * 1024 * 1024 + 1);
        }
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(large)));
        waitUntil(() -> shows(activity, STRINGS.torrentFileTooLargeOrEmpty()));
        assertEquals(runs ? 1 : 0, repo.torrents.size());
        // No copy is left in the cache.
        File[] left = app().getCacheDir().listFiles((d, name) -> name.startsWith("import-"));
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void rowActionsPauseResumePlayAndRemove() throws Exception {
        app().getRepository().contentStore.put("wifi_only", "false");
        TorrentRepository repo = restart(false, "4444444444444444444444444444444444444444", "Row Show", "5555555555555555555555555555555555555555", "Other Show");
        MainActivity activity = start();
        boolean runs = engineRuns(repo);
        String hash = "5555555555555555555555555555555555555555";
        waitUntil(() -> shows(activity, "Row Show") && shows(activity, "Other Show"));
        assertFalse(shows(activity, STRINGS.wifiOnly()));
        // Where the engine runs, the torrents fetch their metadata; elsewhere they wait, queued.
        String state = runs ? STRINGS.fetchingInfo() : STRINGS.queued();
        assertTrue(shows(activity, state + " \u00b7 0% \u00b7 0 B / 0 B \u00b7 \u2193 0 B/s \u00b7 " + String.format(STRINGS.seedsAndPeers(), 0, 0)));

        StartApp.run(activity, "tap:" + STRINGS.pause());
        waitUntil(() -> shows(activity, STRINGS.resume()) && (!runs || shows(activity, STRINGS.pausedStatus() + " \u00b7 0% \u00b7 0 B / 0 B \u00b7 \u2193 0 B/s \u00b7 0 seeds \u00b7 0 peers")));
        String paused = repo.pausedHashes.iterator().next();
        // Out of the session's queue management, the pause holds until Resume.
        assertTrue(!runs || !repo.getEngine().session.find(Sha1Hash.parseHex(paused)).status().flags().and_(TorrentFlags.AUTO_MANAGED).non_zero());
        assertTrue(new String(Files.readAllBytes(new File(app().getFilesDir(), "torrent_state.json").toPath()), StandardCharsets.UTF_8).contains("\"paused\":[\"" + paused + "\"]"));
        StartApp.run(activity, "tap:" + STRINGS.resume());
        waitUntil(() -> !shows(activity, STRINGS.resume()));
        assertTrue(repo.pausedHashes.isEmpty());

        // Pause all keeps the torrents it paused for Resume all; Resume all takes them up again.
        StartApp.run(activity, "tap:" + STRINGS.pauseAll());
        assertEquals(2, repo.queuedHashes.size());
        waitUntil(() -> !shows(activity, STRINGS.pause()));
        StartApp.run(activity, "tap:" + STRINGS.resumeAll());
        waitUntil(() -> repo.queuedHashes.isEmpty() && !shows(activity, STRINGS.resume()));

        // Nothing to play before the metadata.
        tap(activity, STRINGS.play());
        waitUntil(() -> shows(activity, STRINGS.noPlayableVideo()));
        assertNull(shadowOf(app()).getNextStartedActivity());

        File kept = repo.torrentFileFor(hash);
        kept.getParentFile().mkdirs();
        assertTrue(kept.createNewFile());
        File downloaded = new File(repo.downloadDir(), "Other Show.mkv");
        downloaded.getParentFile().mkdirs();
        assertTrue(downloaded.createNewFile());
        StartApp.run(activity, "tap:" + STRINGS.remove());
        String confirm = String.format(STRINGS.removeFromListConfirm(), repo.torrentList.getValue().get(1).name);
        assertTrue(shows(activity, confirm));
        StartApp.run(activity, "tap:" + STRINGS.cancelLabel());
        assertFalse(shows(activity, confirm));
        StartApp.run(activity, "tap:" + STRINGS.remove());
        StartApp.run(activity, "tap:" + STRINGS.remove());
        waitUntil(() -> shows(activity, String.format(STRINGS.removed(), "Other Show")) && !shows(activity, "Other Show"));
        assertNull(repo.entryFor(hash));
        assertFalse(kept.exists());
        assertTrue(downloaded.isFile());
        assertNotNull(repo.entryFor("4444444444444444444444444444444444444444"));
    }

    /** The action of the service's notification that has this title, or null. */
    private static Notification.Action action(String title) {
        Notification shown = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1001);
        for (Notification.Action action : shown == null || shown.actions == null ? new Notification.Action[0] : shown.actions) {
            if (title.equals(String.valueOf(action.title))) {
                return action;
            }
        }
        return null;
    }

    @Test
    public void serviceShowsProgressPausesAllAndStopsAtTheTimeLimit() throws Exception {
        app().getRepository().contentStore.put("wifi_only", "false");
        TorrentRepository repo = restart(false, "6666666666666666666666666666666666666666", "Service Show");
        MainActivity activity = start();
        boolean runs = engineRuns(repo);
        String hash = "6666666666666666666666666666666666666666";
        // Where the engine runs, the restored torrent fetches its metadata and the start runs the service;
        // elsewhere nothing is active and nothing starts it.
        waitUntil(() -> !runs || TorrentService.running && action(app().getString(R.string.notif_pause_all)) != null);
        assertEquals(runs, TorrentService.running);
        if (runs) {
            assertEquals(app().getString(R.string.notif_active, 1, "0 B", 0),
                    shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1001).extras.getString(Notification.EXTRA_TEXT));
        } else {
            repo.ensureServiceStarted();
            waitUntil(() -> TorrentService.running);
        }

        // Pause all from the notification (or the system's stop) keeps the torrent for Resume all.
        if (runs) {
            action(app().getString(R.string.notif_pause_all)).actionIntent.send();
        } else {
            app().startService(new Intent(app(), TorrentService.class).setAction("space.garsatro.android.action.PAUSE_ALL"));
        }
        waitUntil(() -> repo.queuedHashes.contains(hash) && action(app().getString(R.string.notif_resume_all)) != null);
        action(app().getString(R.string.notif_resume_all)).actionIntent.send();
        Intent resume = shadowOf(app()).getNextStartedActivity();
        assertEquals("resume_all", resume.getStringExtra("action"));
        activity.handleIntent(resume);
        assertTrue(repo.queuedHashes.isEmpty());

        // Android's time limit: everything pauses, the service stops, and the notice says why.
        TorrentService service = (TorrentService) StartApp.service(TorrentService.class);
        service.onTimeout(0, 0);
        assertTrue(app().limitReached);
        assertTrue(shadowOf(service).isStoppedBySelf());
        StartApp.stopServices();
        assertFalse(TorrentService.running);
        assertTrue(repo.queuedHashes.contains(hash));
        assertEquals(app().getString(R.string.notif_limit_title),
                shadowOf(app().getSystemService(NotificationManager.class)).getNotification(1002).extras.getString(Notification.EXTRA_TITLE));
        // Resume all from the notice starts the service again.
        activity.handleIntent(resume);
        StartApp.idle();
        assertTrue(TorrentService.running);
    }

    @Test
    public void restoreKeepsTheSavedTorrentsAndTheGateFollowsTheSettings() throws Exception {
        byte[] kept = torrentFile("kept.mkv", new byte[20480], false);
        java.security.MessageDigest sha1 = java.security.MessageDigest.getInstance("SHA-1");
        sha1.update(kept, 7, kept.length - 8);
        StringBuilder keptHash = new StringBuilder();
        for (byte b : sha1.digest()) {
            keptHash.append(String.format("%02x", b));
        }
        TorrentRepository before = app().getRepository();
        File keptFile = before.torrentFileFor(keptHash.toString());
        keptFile.getParentFile().mkdirs();
        Files.write(keptFile.toPath(), kept);
        File leftover = new File(keptFile.getParentFile(), "half-written.torrent.tmp");
        Files.write(leftover.toPath(), new byte[10]);
        long old = System.currentTimeMillis() - 3600000L;
        assertTrue(keptFile.setLastModified(old) && leftover.setLastModified(old));
        String magnetHash = "7777777777777777777777777777777777777777";
        TorrentRepository repo = restart(true, magnetHash, "Magnet Show", keptHash.toString(), "Kept");
        MainActivity activity = start();
        boolean runs = engineRuns(repo);
        // The kept file gives the entry back with its name; the magnet-only one comes back paused, as the user left it.
        waitUntil(() -> shows(activity, runs ? "kept.mkv" : "Kept") && shows(activity, "Magnet Show"));
        assertTrue(keptFile.isFile());
        assertEquals(!runs, leftover.exists());
        assertTrue(shows(activity, STRINGS.resume()) && shows(activity, STRINGS.pause()));
        if (runs) {
            assertTrue(repo.getEngine().session.find(Sha1Hash.parseHex(magnetHash)).status().flags().and_(TorrentFlags.PAUSED).non_zero());
        }

        // The gate: Wi-Fi only waits on this metered network, and charging only waits for power.
        waitUntil(() -> Boolean.FALSE.equals(repo.backgroundAllowed.getValue()) && shows(activity, STRINGS.wifiOnly()));
        assertEquals(runs, repo.getEngine().session.isPaused());
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities unmetered = ShadowNetworkCapabilities.newInstance();
        shadowOf(unmetered).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), unmetered);
        repo.refreshStatuses();
        assertEquals(Boolean.TRUE, repo.backgroundAllowed.getValue());
        assertFalse(repo.getEngine().session.isPaused());
        repo.contentStore.put("charging_only", "true");
        repo.refreshStatuses();
        assertEquals(Boolean.FALSE, repo.backgroundAllowed.getValue());
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        repo.refreshStatuses();
        assertEquals(Boolean.TRUE, repo.backgroundAllowed.getValue());
    }
}
