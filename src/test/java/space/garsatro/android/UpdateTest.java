/*
 * Drives the app's update flow from start to finish under Robolectric. A release feed and its APK
 * are served locally by one HttpsHosts instance made once for the class. MainActivity opens on the
 * settings tab, and the tests read the visible words, the updater's state and the intents it
 * starts. Each release() call replaces what the feed and the file path serve, so the order of
 * calls inside a test decides what the next check sees. waitFor() alternates real sleeps with
 * main-looper idling, because checks and downloads run off the main thread while their results
 * reach the screen through it.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import unnamed.AppUpdater;
import unnamed.Available;
import unnamed.CheckFailed;
import unnamed.ContentStore;
import unnamed.InstallState;
import unnamed.NoUpdate;
import unnamed.ProviderNames;
import unnamed.UiStrings;

/** App updates from the app's start: the release feed of the code's host (updates.example), served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpdateTest {
    /**
     * The active UI strings, so the assertions match whatever text the app renders instead of
     * literal English.
     */
    private static final UiStrings EN = ProviderNames.activeConfig();
    /**
     * Info-hash written into every feed's magnet link; the first test later looks the torrent up
     * in the repository by this value.
     */
    private static final String HASH = "0123456789abcdef0123456789abcdef01234567";
    private static HttpsHosts hosts;
    private MainActivity activity;

    @BeforeClass
    public static void serve() throws Exception {
        hosts = new HttpsHosts("updates.example");
    }

    @AfterClass
    public static void stop() throws Exception {
        hosts.server.shutdown();
    }

    /** The feed offers versionName (versionCode code) as file, whose served bytes are apk; size and sha256 as given. */
    private static void release(String versionName, long code, String file, long size, String sha256, byte[] apk) {
        // The feed JSON is built by concatenation, so none of the values may contain a quote. The
        // first test expects the dn field of the magnet to come back as the torrent name "GarsaTro
        // 1.5.0".
        hosts.put("/app", "{\"versionName\":\"" + versionName + "\",\"versionCode\":" + code + ",\"size\":" + size + ",\"fileName\":\"" + file
                + "\",\"sha256\":\"" + sha256 + "\",\"magnet\":\"magnet:?xt=urn:btih:" + HASH + "&dn=GarsaTro+" + versionName + "\"}");
        // The served body is the apk array as given, while size and sha256 are separate arguments,
        // so a test can make the feed disagree with the bytes actually downloaded.
        hosts.responses.put("/" + file, new MockResponse().setBody(new Buffer().write(apk)));
    }

    private static String sha256(byte[] bytes) throws Exception {
        // Lowercase hex with two digits per byte (0x0a gives "0a"), so the 32-byte digest becomes
        // 64 characters, the form used both in the feed and when comparing the saved file.
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private void start() {
        // open_tab SETTINGS makes the update card and the Check for updates control appear on the
        // first screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName()).putExtra("open_tab", "SETTINGS");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, including the launch of the automatic check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label, int nth) {
        StartApp.tapText(activity, label, nth);
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 600 turns of 50 ms.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The message carries the words on screen at the moment of timeout, which shows what the
        // UI was stuck on.
        assertTrue(what + ": " + words(), condition.getAsBoolean());
    }

    private AppUpdater updater() {
        // The application field named rssManager holds the AppUpdater that the tests drive
        // directly.
        return ((GarsaTroApp) activity.getApplication()).rssManager;
    }

    private Object check() throws InterruptedException {
        // Calls the suspend function from Java by handing runBlocking's continuation to
        // checkForUpdate, so the result (NoUpdate, Available or CheckFailed) comes back
        // synchronously.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> updater().checkForUpdate(false, continuation));
    }

    @Test
    public void theStartsCheckOffersTheReleaseToSkipInstallOrTakeAsATorrent() throws Exception {
        // 1536 × 1024 = 1,572,864 bytes, which is exactly 1.5 MiB and renders as "1.5 MB" with the
        // "%.1f" format checked below.
        byte[] apk = new byte[1536 * 1024];
        // A single nonzero byte, so the content is not just its length in zeros.
        apk[7] = 42;
        release("1.5.0", 33, "SampleApp-1.5.0-Android.apk", apk.length, sha256(apk), apk);
        // Allows package installs; without this, Update now ends in a failed state, as the second
        // test shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        start();
        // The automatic check at start found it.
        String card = EN.updateAvailable() + " \u2014 v1.5.0";
        // The card line is the updateAvailable text, an em dash and "v" plus the versionName from
        // the feed.
        waitFor("the update card", () -> words().contains(card));
        assertTrue(words().contains(String.format("%.1f MB \u00b7 %s", 1.5, "SampleApp-1.5.0-Android.apk")));

        tap(EN.skipThisVersion(), 0);
        // Waits for two things together: the skip is persisted in ContentStore, and the card has
        // left the screen.
        waitFor("the skipped version", () -> "1.5.0".equals(new ContentStore(activity).read().skippedVersion) && !words().contains(card));
        // An automatic check passes over it; Check for updates offers it again.
        updater().check(false);
        // The skipped 1.5.0 is the only release on offer, so the check reports up to date.
        waitFor("up to date", () -> words().contains(EN.upToDate()));
        tap(EN.checkForUpdates(), 0);
        // The explicit check does not honour the skip and shows the same card again.
        waitFor("the update card again", () -> words().contains(card));

        // Update now: the download (size and SHA-256 checked) goes to the installer through a content URI.
        tap(EN.updateNow(), 0);
        // A one-element array lets the lambda keep the intent it finds between polls.
        Intent[] started = new Intent[1];
        waitFor("the installer", () -> {
            // Drains the started activities one by one, since getNextStartedActivity removes each
            // one it returns. The first ACTION_VIEW is kept and the others are dropped.
            for (Intent next; started[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started[0] = Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
            }
            return started[0] != null;
        });
        Intent install = started[0];
        assertTrue(words().contains(EN.updateDownloadedRestarting()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The URI names the FileProvider authority plus cache/updates/<fileName>, the same file
        // that is read back from getCacheDir() below.
        assertEquals("content://space.garsatro.android.fileprovider/cache/updates/SampleApp-1.5.0-Android.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File saved = new File(activity.getCacheDir(), "updates/SampleApp-1.5.0-Android.apk");
        // Hashing both sides confirms the saved file holds exactly the served bytes.
        assertEquals(sha256(apk), sha256(Files.readAllBytes(saved.toPath())));

        // Or the release's magnet is added as a torrent (where the engine runs; elsewhere the add is refused).
        tap(EN.torrents(), -1);
        unnamed.TorrentRepository repo = ((GarsaTroApp) activity.getApplication()).getRepository();
        // The engine counts as running unless the JNI path property contains "/stub/"; an unset
        // property gives "" and so counts as running.
        boolean engineRuns = !System.getProperty("libtorrent4j.jni.path", "").contains("/stub/");
        // Polls at most 400 × 50 ms = 20 s, and only when the engine runs, since otherwise no
        // entry will ever appear.
        for (int i = 0; i < 400 && engineRuns && repo.entryFor(HASH) == null; i++) {
            Thread.sleep(50);
        }
        // With the engine, the added torrent carries the name from the magnet's dn; without it, no
        // entry exists for HASH.
        assertEquals(engineRuns ? "GarsaTro 1.5.0" : null, repo.entryFor(HASH) == null ? null : repo.entryFor(HASH).name);
    }

    @Test
    public void releasesAreComparedAndDownloadsCheckedBeforeTheInstaller() throws Exception {
        // 4096 zero bytes. Only their size and hash matter here, because these checks compare the
        // feed against the download.
        byte[] apk = new byte[4096];
        start();
        // Newer: a build number over this build's 32, or without one a higher version name than 1.4.16.
        release("1.5.0", 32, "SampleApp-1.5.0-Android.apk", apk.length, sha256(apk), apk);
        // versionCode 32 equals this build's number, so the release is not newer.
        assertEquals(NoUpdate.INSTANCE, check());
        release("1.4.16", 0, "SampleApp-1.4.16-Android.apk", apk.length, sha256(apk), apk);
        // Code 0 means no build number, so the names are compared; 1.4.16 equals the current name.
        assertEquals(NoUpdate.INSTANCE, check());
        release("1.10.0", 0, "SampleApp-1.10.0-Android.apk", apk.length, sha256(apk), apk);
        // 1.10.0 wins only if the parts are compared as numbers (10 > 4); as plain strings,
        // "1.10.0" would sort before "1.4.16".
        assertEquals("1.10.0", ((Available) check()).info.versionName);
        // A release that does not match the feed's patterns, or no feed, fails the check.
        release("1.10.0", 0, "Other.apk", apk.length, sha256(apk), apk);
        // Other.apk does not match the file-name pattern, so the whole feed is rejected.
        // CheckFailed compares equal by its message.
        assertEquals(new CheckFailed("feed is invalid"), check());
        // A 500 from the feed becomes CheckFailed carrying "HTTP 500".
        hosts.responses.put("/app", new MockResponse().setResponseCode(500));
        assertEquals(new CheckFailed("HTTP 500"), check());

        // The download is refused when its SHA-256 or its size differs from the feed's.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // The feed's hash is that of a one-byte array, so the 4096 served bytes cannot match and
        // the download ends in a checksum mismatch.
        release("1.11.0", 40, "SampleApp-1.11.0-Android.apk", apk.length, sha256(new byte[1]), apk);
        updater().check(true);
        waitFor("the card", () -> words().contains(EN.updateAvailable() + " \u2014 v1.11.0"));
        tap(EN.updateNow(), 0);
        waitFor("the checksum", () -> words().contains(String.format(EN.downloadFailed(), "checksum mismatch")));
        // Now the hash is right but the feed claims one byte more than is served, which gives the
        // size error.
        release("1.11.0", 40, "SampleApp-1.11.0-Android.apk", apk.length + 1, sha256(apk), apk);
        updater().check(true);
        // Waits until the updater's state holds the new size, so the next tap acts on the
        // refreshed feed and not the previous one.
        waitFor("the stale feed", () -> updater().getUpdateStateFlow().getValue().size == apk.length + 1);
        tap(EN.updateNow(), 0);
        waitFor("the size", () -> words().contains(String.format(EN.downloadFailed(), "feed is stale (size mismatch)")));
        // Neither failed download may have reached the installer: no started activity is an
        // ACTION_VIEW.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !Intent.ACTION_VIEW.equals(started.getAction()));
        }
        // Both failed downloads left nothing in the updates folder. list() returns null when the
        // folder is absent, so this line also needs the folder to exist.
        assertEquals(0, new File(activity.getCacheDir(), "updates").list().length);

        // A download that Android doesn't let the app install ends failed, not installing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        release("1.12.0", 41, "SampleApp-1.12.0-Android.apk", apk.length, sha256(apk), apk);
        updater().check(true);
        waitFor("the card", () -> words().contains(EN.updateAvailable() + " \u2014 v1.12.0"));
        tap(EN.updateNow(), 0);
        // The updater's progress flow ends in UpdateFailed carrying the installsNotAllowed text
        // and true.
        waitFor("the refused install", () -> new InstallState.UpdateFailed(EN.installsNotAllowed(), true).equals(updater().progress.getValue()));
    }
}
