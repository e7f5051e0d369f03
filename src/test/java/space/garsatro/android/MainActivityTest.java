/*
 * Robolectric tests of the app's start through MainActivity. start builds the activity with an
 * optional open_tab extra and runs the main looper. texts and words read what the Compose host
 * shows, where each text is an array whose first item is the string. The tests check the
 * notification channels and managers made at start, the tab chosen by the intent or by a tap on
 * its label, and a magnet link passed as the activity's data.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ComposeHostView;
import unnamed.ProviderNames;

/** The start: GarsaTroApp.onCreate, MainActivity with its main screen, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(String openTab) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName());
        // Without the extra the activity opens on its default tab.
        if (openTab != null) {
            intent.putExtra("open_tab", openTab);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the work posted during setup so the screen's texts are in place.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<Object[]> texts(MainActivity activity) {
        // The first child of the content view is the Compose host that lists the shown texts.
        return ((ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).collectTexts();
    }

    private static List<String> words(MainActivity activity) {
        List<String> words = new ArrayList<>();
        for (Object[] text : texts(activity)) {
            words.add(String.valueOf(text[0]));
        }
        return words;
    }

    @Test
    public void startCreatesChannelsAndRepositoriesAndOpensTheRequestedTab() throws InterruptedException {
        MainActivity activity = start("RSS");
        GarsaTroApp app = (GarsaTroApp) activity.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The downloads channel is created with low importance; events only has to exist.
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("downloads").getImportance());
        assertNotNull(nm.getNotificationChannel("events"));
        assertNotNull(app.getHttpDownloads());
        assertNotNull(app.downloadMonitor);
        assertNotNull(app.rssManager);
        // onCreate launched the engine's start-up job on the repository's IO dispatcher; it settles
        // engineReady (false where no native library loads).
        long end = System.currentTimeMillis() + 20000;
        // A plain sleep loop over a 20-second deadline; the main looper isn't advanced here.
        while (!app.getRepository().engineReady.isCompleted() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(app.getRepository().engineReady.isCompleted());
        // The open_tab extra "RSS" became the selected tab.
        assertEquals("RSS", app.getRepository().selectedFile.getValue());
        // A blank open_tab leaves the selected tab as it is.
        activity.handleIntent(new Intent().putExtra("open_tab", " "));
        assertEquals("RSS", app.getRepository().selectedFile.getValue());
        // With no feeds, the RSS tab shows the active provider's hint.
        assertTrue(words(activity).contains(ProviderNames.activeConfig().noFeedsHint()));
    }

    @Test
    public void tapOnATabLabelSelectsIt() {
        MainActivity activity = start(null);
        // The label comes from the active provider config, so the test follows whatever name it
        // gives the Live TV tab.
        String label = ProviderNames.activeConfig().liveTvTab();
        // Each text equal to the label is tapped at its centre, where x is left plus half the
        // width, so 100 + 80 / 2 = 140.
        for (Object[] text : texts(activity)) {
            if (label.equals(text[0])) {
                float x = (Integer) text[1] + (Integer) text[3] / 2f;
                float y = (Integer) text[2] + (Integer) text[4] / 2f;
                ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                long now = SystemClock.uptimeMillis();
                host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the label stores "IPTV" as the selected value.
        assertEquals("IPTV", ((GarsaTroApp) activity.getApplication()).getRepository().selectedFile.getValue());
        assertTrue(words(activity).contains(ProviderNames.activeConfig().liveTvEmptyHint()));
    }

    @Test
    public void magnetOpenedWithTheAppIsListedWhenTheEngineRuns() throws Exception {
        // A 40-character hex info hash.
        String hash = "0123456789abcdef0123456789abcdef01234567";
        // dn=Test+Show decodes to the name "Test Show" that the final assert expects.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("magnet:?xt=urn:btih:" + hash + "&dn=Test+Show"))
                .setClassName("space.garsatro.android", MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        unnamed.TorrentRepository repo = ((GarsaTroApp) activity.getApplication()).getRepository();
        long end = System.currentTimeMillis() + 20000;
        while (!repo.engineReady.isCompleted() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Read after the wait; getCompleted throws if engineReady still isn't complete.
        boolean engineRuns = Boolean.TRUE.equals(repo.engineReady.getCompleted());
        // The engine runs wherever the build hands the tests libtorrent4j's real library (not the stand-in).
        assertEquals(!System.getProperty("libtorrent4j.jni.path", "").contains("/stub/"), engineRuns);
        // Shares the deadline with the first wait and is skipped entirely when the engine doesn't
        // run.
        while (engineRuns && repo.entryFor(hash) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        // Where no native library loads (Arm), the engine can't start and the add is refused.
        assertEquals(engineRuns ? "Test Show" : null, repo.entryFor(hash) == null ? null : repo.entryFor(hash).name);
    }
}
