/*
 * Checks when the app posts, changes and removes the paused-downloads notice (id 1002), and that
 * the "resume_all" intent acts only when it carries the current notification token. Each test
 * drives the app object directly: it fills or clears the repository's queued hashes, sets
 * limitReached, and calls updateNotification or the activity's handleIntent. The token lives in
 * the static TorrentService.notificationToken and in the "notification_token" file under the app's
 * files directory. Because the static field outlives a single test, it is reset to null before
 * each test, and again inside the token test whenever the file must be read afresh.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import space.garsatro.android.service.TorrentService;

/** The paused-downloads notice and its "Resume all" action, guarded by the notification token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {
    private GarsaTroApp app;
    private NotificationManager nm;

    @Before
    public void setUp() {
        // This is the application Robolectric created for the test, cast so the test can reach its
        // repository, limitReached flag and updateNotification.
        app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        nm = app.getSystemService(NotificationManager.class);
        // The permission is granted up front so that posting notifications is not refused for lack
        // of it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The token is cached in a static field, which survives from one test to the next in the
        // same JVM, so a token left by an earlier test would otherwise be reused here.
        TorrentService.notificationToken = null;
    }

    @Test
    public void pausedNoticeIsPostedOnlyWhileWorkWaitsAndGoesWithIt() {
        // With nothing queued, no notice must exist under id 1002.
        app.updateNotification();
        assertNull(shadowOf(nm).getNotification(1002));

        app.getRepository().queuedHashes.add("0123456789abcdef0123456789abcdef01234567");
        app.updateNotification();
        Notification paused = shadowOf(nm).getNotification(1002);
        assertEquals("downloads", paused.getChannelId());
        assertEquals(app.getString(R.string.notif_paused_title), paused.extras.getString(Notification.EXTRA_TITLE));

        // Reaching the limit swaps the title on the same id, 1002, rather than posting a second
        // notice.
        app.limitReached = true;
        app.updateNotification();
        assertEquals(app.getString(R.string.notif_limit_title), shadowOf(nm).getNotification(1002).extras.getString(Notification.EXTRA_TITLE));

        app.getRepository().queuedHashes.clear();
        app.updateNotification();
        assertNull(shadowOf(nm).getNotification(1002));
    }

    @Test
    public void resumeAllRunsOnlyWithTheCurrentToken() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the activity's posted start-up work finish before the token
        // is read and the intents are handled.
        shadowOf(Looper.getMainLooper()).idle();
        String token = TorrentService.tokenProvider.getNotificationToken(app);
        app.limitReached = true;

        // A wrong token must leave the flag set, so resume_all is ignored.
        activity.handleIntent(new Intent().putExtra("action", "resume_all").putExtra("notification_token", "stale"));
        assertTrue(app.limitReached);

        activity.handleIntent(new Intent().putExtra("action", "resume_all").putExtra("notification_token", token));
        assertFalse(app.limitReached);
    }

    @Test
    public void storedTokenIsReusedOnlyWhenLongAndPlain() throws Exception {
        File stored = new File(app.getFilesDir(), "notification_token");
        // The stored value "short-token" has 11 characters, too short to be reused, so a new
        // 32-hex-digit token replaces it and is written back to the same file.
        Files.write(stored.toPath(), "short-token".getBytes(StandardCharsets.UTF_8));
        String generated = TorrentService.tokenProvider.getNotificationToken(app);
        assertNotEquals("short-token", generated);
        assertTrue(generated.matches("[0-9a-f]{32}"));
        assertEquals(generated, new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));

        // Clearing the cache forces the next call to read the file again instead of returning the
        // token generated above.
        TorrentService.notificationToken = null;
        // This value has 36 characters of upper-case letters and digits and ends in a newline. It
        // comes back without the newline, so "plain" here covers more than lower-case hex.
        Files.write(stored.toPath(), "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", TorrentService.tokenProvider.getNotificationToken(app));
    }
}
