package space.garsatro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ComposeHostView;

/**
 * The start: Robolectric creates GarsaTroApp and MainActivity from the manifest, delivers the intent
 * of -Dgarsatro.intent (a magnet, file or http URI, viewed) with the string extras of
 * -Dgarsatro.extras (key=value,...), then runs the steps of -Dgarsatro.steps, separated by ';':
 * tap:TEXT, type:TEXT, back, wait:SECONDS, shot:FILE.png, text, running the services the app starts.
 * Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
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
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        idle();
        for (String step : System.getProperty("garsatro.steps", "shot:target/start.png;text").split(";")) {
            run(activity, step.trim());
        }
    }

    /** The services the app started, each created once (as Android does) and given every start command. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                services.put(name, service);
            }
            service.withIntent(started).startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The running service of that class that idle() created, or null. */
    static Service service(Class<? extends Service> type) {
        ServiceController<? extends Service> service = services.get(type.getName());
        return service == null ? null : service.get();
    }

    /** Destroys the services idle() created. */
    static void stopServices() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void run(MainActivity activity, String step) throws Exception {
        System.out.println("> " + step);
        if (step.startsWith("tap:")) {
            tap(activity, step.substring(4));
        } else if (step.startsWith("type:")) {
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
                idle();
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
    }

    /** Clicks the topmost text equal to label (else the first that contains it). */
    static void tap(MainActivity activity, String label) {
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
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
