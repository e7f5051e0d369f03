package space.garsatro.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import roomhub.RoomHubServer;
import unnamed.ComposeHostView;
import unnamed.SettingsStore;

/**
 * The start: Robolectric creates GarsaTroApp and MainActivity from the manifest, delivers the intent
 * of -Dgarsatro.intent (a magnet, file or http URI, viewed) with the string extras of
 * -Dgarsatro.extras (key=value,...), then runs the steps of -Dgarsatro.steps, separated by ';':
 * tap:TEXT, hold:TEXT, type:TEXT, back, wait:SECONDS, shot:FILE.png, text. The files of
 * -Dgarsatro.files (paths, separated by ',') are on the phone first, in the app's download folder.
 * Run it with the README's command.
 * The room hub runs on 127.0.0.1 (port -Dgarsatro.hub.port, else a free one; when another start run
 * holds that port, its hub is used) and the app's "room_hub_url" setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("garsatro.hub.port", 0);
        try {
            port = RoomHubServer.start(port).port();
        } catch (java.net.BindException e) {
            // another start run's hub
        }
        SettingsStore.of(RuntimeEnvironment.getApplication()).put("room_hub_url", "http://127.0.0.1:" + port);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String uri = System.getProperty("garsatro.intent", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        for (String extra : System.getProperty("garsatro.extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        intent.setClassName("space.garsatro.android", MainActivity.class.getName());
        // The phone is on Wi-Fi (an unmetered network), as the default "Wi-Fi only" policy wants for downloads.
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        File downloads = ((GarsaTroApp) RuntimeEnvironment.getApplication()).getRepository().downloadDir();
        for (String path : System.getProperty("garsatro.files", "").split(",")) {
            if (!path.trim().isEmpty()) {
                downloads.mkdirs();
                File file = new File(path.trim());
                Files.copy(file.toPath(), new File(downloads, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        idle();
        for (String step : System.getProperty("garsatro.steps", "shot:target/start.png;text").split(";")) {
            run(activity, step.trim());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void run(MainActivity activity, String step) throws Exception {
        System.out.println("> " + step);
        if (step.startsWith("tap:")) {
            tap(activity, step.substring(4), 50);
        } else if (step.startsWith("hold:")) {
            tap(activity, step.substring(5), 1000);
        } else if (step.startsWith("type:")) {
            // Robolectric shadows Activity.getCurrentFocus(); the window's views know the real focus.
            View focused = activity.getWindow().getDecorView().findFocus();
            if (!(focused instanceof EditText)) {
                throw new AssertionError("no text field has the focus");
            }
            EditText field = (EditText) focused;
            field.getText().insert(Math.max(0, field.getSelectionEnd()), step.substring(5));
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.startsWith("wait:")) {
            long end = System.currentTimeMillis() + (long) (Double.parseDouble(step.substring(5)) * 1000);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } else if (step.startsWith("shot:")) {
            View decor = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(step.substring(5))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else if (step.equals("text")) {
            for (Object[] text : host(activity).collectTexts()) {
                System.out.println(text[0]);
            }
        } else if (!step.isEmpty()) {
            throw new IllegalArgumentException("unknown step " + step);
        }
        idle();
        // Robolectric records the activities the app starts (the player, another app's viewer) rather than showing them.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            System.out.println("started " + started + " " + started.getExtras());
        }
    }

    /** Clicks the topmost text equal to label (else the first that contains it), held for the given milliseconds. */
    private static void tap(MainActivity activity, String label, long heldMs) {
        ComposeHostView host = host(activity);
        List<Object[]> texts = host.collectTexts();
        Object[] target = null;
        for (Object[] text : texts) {
            if (label.equals(text[0]) || target == null && String.valueOf(text[0]).contains(label)) {
                target = text;
            }
        }
        if (target == null) {
            throw new AssertionError("nothing on screen shows " + label);
        }
        float x = (Integer) target[1] + (Integer) target[3] / 2f;
        float y = (Integer) target[2] + (Integer) target[4] / 2f;
        long now = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + heldMs, MotionEvent.ACTION_UP, x, y, 0));
    }
}
