package space.garsatro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import roomhub.RoomHubServer;
import unnamed.ComposeHostView;
import unnamed.ContentStore;
import unnamed.TabEntry;

/**
 * The start: Robolectric creates GarsaTroApp and MainActivity from the manifest on a 411 x 891 dp phone at 420 dpi (or the
 * screen of -Dgarsatro.screen=QUALIFIERS), delivers the intent
 * of -Dgarsatro.intent (a magnet, file or http URI, viewed) or -Dgarsatro.send (text shared: SEND text/plain) with the
 * string extras of -Dgarsatro.extras (key=value,...), then runs the steps of -Dgarsatro.steps, separated by ';':
 * tap:TEXT, tap:TEXT#N (the Nth equal to TEXT, top to bottom: tap:Save key#1), tap: (the middle of the screen), hold:TEXT,
 * type:TEXT, back, swipe:up, swipe:down, swipe:left, swipe:right, swipe:left:TEXT (the drag starts on TEXT),
 * pick:PATH (the system picker's answer: pick:target/backup.dfc), wait:SECONDS, shot:FILE.png, text,
 * running the services the app starts and opening its own activities (the player) as the screen the steps act on. Touches
 * go to the activity's window (or a shown dialog's), and the dialogs shown are part of the screen. The files of
 * -Dgarsatro.files (paths, separated by ',') are on the phone first, in the app's download folder.
 * Run it with the README's command.
 * The room hub runs on 127.0.0.1 (port -Dgarsatro.hub.port, else a free one; when another start run
 * holds that port, its hub is used) and the app's "room_hub_url" setting points at it. Robolectric's
 * WebView loads nothing and runs no script: after each step the runner plays it for the browser's tabs,
 * answers the link scrape and torrent fetch the app runs in a tab from the page it loaded, and moves back
 * and forward through the tab's own history.
 * text also prints the notifications (title, text, [actions]); tap:LABEL taps a notification's action when
 * nothing on screen shows LABEL. A service that stops itself is destroyed. -Dgarsatro.data=DIR keeps the
 * app's data from one start run to the next; -Dgarsatro.hosts=HOST=127.0.0.1:PORT,... sends HOST's https
 * requests to that local http server; -Dgarsatro.installs=allowed lets the app install apps (the system setting).
 */
@RunWith(StartApp.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = StartApp.Restart.class)
public class StartApp {

    /** The phone's screen: -Dgarsatro.screen=QUALIFIERS (w800dp-h480dp: a tablet), else a 411 x 891 dp phone at 420 dpi. */
    public static class Screen extends RobolectricTestRunner {
        public Screen(Class<?> test) throws org.junit.runners.model.InitializationError {
            super(test, defaultInjector().bind(org.robolectric.pluginapi.config.GlobalConfigProvider.class,
                    () -> new Config.Builder().setQualifiers(System.getProperty("garsatro.screen", "w411dp-h891dp-420dpi")).build()).build());
        }
    }

    /** -Dgarsatro.hosts=HOST=127.0.0.1:PORT,...: each HOST's https requests go to that local http server (before the app starts). */
    @BeforeClass
    public static void hosts() throws Exception {
        Map<String, String> forward = new HashMap<>();
        for (String pair : System.getProperty("garsatro.hosts", "").split(",")) {
            if (pair.indexOf('=') > 0) {
                forward.put(pair.substring(0, pair.indexOf('=')).trim(), pair.substring(pair.indexOf('=') + 1).trim());
            }
        }
        if (!forward.isEmpty()) {
            new HttpsHosts(forward.keySet().toArray(new String[0])).forward.putAll(forward);
        }
    }

    /** -Dgarsatro.data=DIR: the app's data (its data folder, external files with the downloads) kept from one start run to the next. */
    private static final String DATA = System.getProperty("garsatro.data", "");

    /** Android's part at a restart: the data kept in DIR is on the phone before the app is created. */
    @Implements(android.app.Instrumentation.class)
    public static class Restart extends org.robolectric.shadows.ShadowInstrumentation {
        @Implementation
        protected void callApplicationOnCreate(android.app.Application app) throws Exception {
            if (!DATA.isEmpty() && new File(DATA, "data").isDirectory()) {
                keep(new File(DATA, "data"), app.getDataDir());
                keep(new File(DATA, "external"), app.getExternalFilesDir(null));
            }
            app.onCreate();
        }
    }

    /** Puts the tree at from in place of the one at to. */
    private static void keep(File from, File to) throws java.io.IOException {
        if (to.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> old = Files.walk(to.toPath())) {
                old.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        to.getParentFile().mkdirs();
        if (from.exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> tree = Files.walk(from.toPath())) {
                for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) tree::iterator) {
                    Files.copy(path, to.toPath().resolve(from.toPath().relativize(path).toString()));
                }
            }
        }
    }

    @Test
    public void start() throws Exception {
        int port = Integer.getInteger("garsatro.hub.port", 0);
        try {
            port = RoomHubServer.start(port).port();
        } catch (java.net.BindException e) {
            // another start run's hub
        }
        new ContentStore(RuntimeEnvironment.getApplication()).put("room_hub_url", "http://127.0.0.1:" + port);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String uri = System.getProperty("garsatro.intent", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        String send = System.getProperty("garsatro.send", "");
        if (!send.isEmpty()) {
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, send);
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
        // The system settings' "Install unknown apps" for the app, which the user turns on there.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls("allowed".equals(System.getProperty("garsatro.installs")));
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
        if (!DATA.isEmpty()) {
            // The user leaves the app, whose process ends; its data stays for the next start run.
            controller.pause().stop();
            idle();
            keep(RuntimeEnvironment.getApplication().getDataDir(), new File(DATA, "data"));
            keep(RuntimeEnvironment.getApplication().getExternalFilesDir(null), new File(DATA, "external"));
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
            destroyStopped();
        }
        destroyStopped();
    }

    /** A service that stopped itself is destroyed, as Android does. */
    private static void destroyStopped() {
        for (java.util.Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                it.remove();
                service.destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * The notifications the app shows: printed (title, text, [action labels]) when label is null, else the action
     * labelled so is tapped as the system UI does (its PendingIntent sent; an activity the app's own task holds gets
     * it as a new intent). False when no notification has that action.
     */
    static boolean notifications(Activity activity, String label) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            StringBuilder line = new StringBuilder("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " \u00b7 " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                line.append(" [").append(action.title).append("]");
                if (String.valueOf(action.title).equals(label)) {
                    try {
                        action.actionIntent.send();
                    } catch (android.app.PendingIntent.CanceledException e) {
                        throw new AssertionError(e);
                    }
                    Intent started = shadowOf(action.actionIntent).isActivity() ? shadowOf(activity).peekNextStartedActivity() : null;
                    if (started != null && activity.getComponentName().equals(started.getComponent())) {
                        shadowOf(activity).getNextStartedActivity();
                        ((MainActivity) activity).onNewIntent(started);
                    }
                    idle();
                    return true;
                }
            }
            if (label == null) {
                System.out.println(line);
            }
        }
        return false;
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

    /** The activity's content view: a ComposeHostView, or the views an activity such as the player builds. */
    static View host(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The app's own activities opened over a start's MainActivity, each {controller, request code (-1: none), intent}, the last on top. */
    private static final Map<Activity, List<Object[]>> opened = new java.util.WeakHashMap<>();

    /** The screen the steps act on: the top activity opened over activity, else activity. */
    static Activity screen(MainActivity activity) {
        List<Object[]> stack = opened.get(activity);
        return stack == null || stack.isEmpty() ? activity : ((ActivityController<?>) stack.get(stack.size() - 1)[0]).get();
    }

    static void run(MainActivity activity, String step) throws Exception {
        System.out.println("> " + step);
        Activity screen = screen(activity);
        if (step.equals("tap:")) {
            View decor = screen.getWindow().getDecorView();
            touch(screen::dispatchTouchEvent, decor.getWidth() / 2f, decor.getHeight() / 2f, 50);
        } else if (step.matches("tap:.+#\\d+")) {
            tapNth(screen, step.substring(4, step.lastIndexOf('#')), Integer.parseInt(step.substring(step.lastIndexOf('#') + 1)));
        } else if (step.startsWith("tap:")) {
            tap(screen, step.substring(4), 50);
        } else if (step.startsWith("hold:")) {
            tap(screen, step.substring(5), 1000);
        } else if (step.matches("swipe:(up|down|left|right)(:.+)?")) {
            String[] how = step.substring(6).split(":", 2);
            swipe(screen, how[0], how.length > 1 ? how[1] : null);
        } else if (step.startsWith("pick:")) {
            pick(screen, new File(step.substring(5)).getAbsoluteFile());
        } else if (step.startsWith("type:")) {
            // Robolectric shadows Activity.getCurrentFocus(); the window's views know the real focus.
            View focused = screen.getWindow().getDecorView().findFocus();
            if (!(focused instanceof EditText)) {
                throw new AssertionError("no text field has the focus");
            }
            EditText field = (EditText) focused;
            field.getText().insert(Math.max(0, field.getSelectionEnd()), step.substring(5));
        } else if (step.equals("back")) {
            // Back closes the dialog on top, else the screen.
            List<android.app.Dialog> shown = dialogs(screen);
            if (!shown.isEmpty()) {
                shown.get(shown.size() - 1).onBackPressed();
            } else {
                screen.onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            long end = System.currentTimeMillis() + (long) (Double.parseDouble(step.substring(5)) * 1000);
            while (System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                idle();
                pages(activity);
            }
        } else if (step.startsWith("shot:")) {
            View decor = screen.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream(step.substring(5))) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else if (step.equals("text")) {
            for (Object[] text : texts(screen)) {
                // A chosen item of a list (a dialog's single choice) is marked.
                System.out.println(text[0] + (text.length > 5 && text[5] instanceof android.widget.Checkable && ((android.widget.Checkable) text[5]).isChecked() ? " \u2713" : ""));
            }
            notifications(activity, null);
        } else if (!step.isEmpty()) {
            throw new IllegalArgumentException("unknown step " + step);
        }
        idle();
        pages(activity);
        idle();
        // Robolectric records the activities the app starts rather than showing them: the app's own (the player) are opened, another app's are printed.
        for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
            System.out.println("started " + started + " " + started.getExtras());
            if (started.getComponent() != null && activity.getPackageName().equals(started.getComponent().getPackageName())) {
                open(activity, started);
            }
        }
        close(activity);
    }

    /** As Android opens an activity over the screen: the screen pauses, the new one is created from the intent and shown, the screen stops. */
    private static void open(MainActivity activity, Intent intent) throws Exception {
        Activity under = screen(activity);
        ShadowActivity.IntentForResult forResult = shadowOf(under).peekNextStartedActivityForResult();
        int request = forResult != null && forResult.intent == intent ? shadowOf(under).getNextStartedActivityForResult().requestCode : -1;
        android.app.Instrumentation instrumentation = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(under);
        ActivityController<?> controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        instrumentation.callActivityOnStop(under);
        opened.computeIfAbsent(activity, key -> new java.util.ArrayList<>()).add(new Object[] {controller, request, intent});
        idle();
    }

    /** As Android closes the opened activities that finished, top down: the one under comes back and, if it asked for one, gets the result. */
    private static void close(MainActivity activity) {
        List<Object[]> stack = opened.get(activity);
        while (stack != null && !stack.isEmpty() && screen(activity).isFinishing()) {
            Object[] top = stack.remove(stack.size() - 1);
            ActivityController<?> controller = ((ActivityController<?>) top[0]).pause();
            Activity under = screen(activity);
            android.app.Instrumentation instrumentation = ((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
            instrumentation.callActivityOnRestart(under);
            instrumentation.callActivityOnStart(under);
            if ((Integer) top[1] >= 0) {
                shadowOf(under).receiveResult((Intent) top[2], shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
            }
            instrumentation.callActivityOnResume(under);
            controller.stop().destroy();
            idle();
        }
    }

    /**
     * The system's picker that the app waits for (the last one it started) answers with file, as the system's storage
     * provider (here CommanderTest's document tree over the phone's files) gives it: a document (created for
     * CREATE_DOCUMENT), or for OPEN_DOCUMENT_TREE the folder's tree.
     */
    private static void pick(Activity screen, File file) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        while (picker != null && !String.valueOf(picker.intent.getAction()).contains("_DOCUMENT")) {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        }
        if (picker == null) {
            throw new AssertionError("no picker is open");
        }
        if (Intent.ACTION_CREATE_DOCUMENT.equals(picker.intent.getAction())) {
            file.createNewFile();
        }
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        CommanderTest.FakeDocuments.base = new File("/");
        CommanderTest.DocumentsFront.documents = Robolectric.buildContentProvider(CommanderTest.FakeDocuments.class).create(info).get();
        Robolectric.setupContentProvider(CommanderTest.DocumentsFront.class, info.authority);
        String id = file.getPath().substring(1);
        Uri picked = Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.intent.getAction())
                ? android.provider.DocumentsContract.buildTreeDocumentUri(info.authority, id) : android.provider.DocumentsContract.buildDocumentUri(info.authority, id);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static final java.util.Map<android.webkit.WebView, String> loaded = new java.util.WeakHashMap<>();
    /** The address whose page each tab shows, the html of the pages loaded, and the last script each tab was answered for. */
    private static final Map<android.webkit.WebView, String> shown = new java.util.WeakHashMap<>();
    private static final Map<String, String> html = new HashMap<>();
    private static final Map<android.webkit.WebView, Object> answered = new java.util.WeakHashMap<>();

    /**
     * What WebView and the page's scripts do for a tab sent to a new http(s) address, or moved back or forward in
     * its own history (ShadowWebView's): a file goes to the download listener; a page is fetched, its media
     * sources are requested, its title and load are reported. A link scrape or torrent fetch the app runs in the
     * tab is answered from the page it loaded.
     */
    private static void pages(MainActivity activity) throws Exception {
        for (Object tab : new java.util.ArrayList<>(((GarsaTroApp) activity.getApplication()).browser.tabs)) {
            android.webkit.WebView view = ((TabEntry) tab).webView;
            String url = shadowOf(view).getLastLoadedUrl();
            boolean fresh = url != null && url.startsWith("http") && !url.equals(loaded.put(view, url));
            url = fresh ? url : view.getUrl();
            if (url != null && url.startsWith("http") && !url.equals(shown.put(view, url))) {
                load(view, url, fresh);
            }
            scripts(view);
        }
    }

    private static void load(android.webkit.WebView view, String url, boolean fresh) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        String type;
        try {
            type = String.valueOf(connection.getContentType());
            connection.getInputStream();
        } catch (java.io.IOException e) {
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            shadowOf(view).getWebViewClient().onReceivedError(view, request(url, true), new android.webkit.WebResourceError() {
                public int getErrorCode() {
                    return -2;
                }

                public CharSequence getDescription() {
                    return e.toString();
                }
            });
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            return;
        }
        if (!type.startsWith("text/html")) {
            shadowOf(view).getDownloadListener().onDownloadStart(url, view.getSettings().getUserAgentString(),
                    java.util.Objects.toString(connection.getHeaderField("Content-Disposition"), ""), type, connection.getContentLengthLong());
            connection.disconnect();
            return;
        }
        String page;
        try (java.io.InputStream in = connection.getInputStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        html.put(url, page);
        android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
        if (fresh) {
            shadowOf(view).pushEntryToHistory(url);
        }
        client.onPageStarted(view, url, null);
        java.util.regex.Matcher media = java.util.regex.Pattern.compile("<(?:video|audio|source)\\b[^>]*\\ssrc=[\"']([^\"']+)", 2).matcher(page);
        while (media.find()) {
            String src = java.net.URI.create(url).resolve(media.group(1).replace(" ", "%20")).toString();
            client.shouldInterceptRequest(view, request(src, false));
        }
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>", 34).matcher(page);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.find() ? title.group(1).trim() : url);
        client.onPageFinished(view, url);
    }

    /** Answers the tab's last script, when new: the link scrape with the page's anchors and magnets, the torrent fetch through the page's `garsatro` object. */
    private static void scripts(android.webkit.WebView view) throws Exception {
        android.webkit.ValueCallback<String> callback = shadowOf(view).getLastEvaluatedJavascriptCallback();
        String script = shadowOf(view).getLastEvaluatedJavascript();
        Object last = callback != null ? callback : script;
        if (last == null || last == answered.put(view, last)) {
            return;
        }
        String url = view.getUrl();
        String page = java.util.Objects.toString(html.get(url), "");
        if (callback != null && script.contains("a[href]")) {
            org.json.JSONArray links = new org.json.JSONArray();
            java.util.regex.Matcher anchor = java.util.regex.Pattern.compile("<a\\b[^>]*\\shref=[\"']([^\"']+)[\"'][^>]*>(.*?)</a>", 34).matcher(page);
            while (anchor.find() && links.length() < 120) {
                String text = anchor.group(2).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                links.put(new org.json.JSONObject().put("u", java.net.URI.create(url).resolve(anchor.group(1).replace(" ", "%20")).toString()).put("t", text));
            }
            java.util.regex.Matcher magnet = java.util.regex.Pattern.compile("magnet:\\?xt=urn:btih:[a-zA-Z0-9]+[^\\s\"'<>]{0,1500}").matcher(page);
            while (magnet.find() && links.length() < 140) {
                links.put(new org.json.JSONObject().put("u", magnet.group()).put("t", "(magnet on page)"));
            }
            callback.onReceiveValue(org.json.JSONObject.quote(links.toString()));
        }
        java.util.regex.Matcher fetch = java.util.regex.Pattern.compile("\\{t:'(\\w+)',r:o}.*?fetch\\('([^']*)'").matcher(script);
        if (fetch.find()) {
            org.json.JSONObject result = new org.json.JSONObject();
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(fetch.group(2)).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    result.put("status", connection.getResponseCode()).put("url", connection.getURL().toString());
                } else {
                    byte[] body = connection.getInputStream().readAllBytes();
                    result = body.length < 1 || body.length > 33554432 ? result.put("err", "bad size")
                            : result.put("url", connection.getURL().toString()).put("b64", java.util.Base64.getEncoder().encodeToString(body));
                }
            } catch (java.io.IOException e) {
                result.put("err", e.toString());
            }
            ((unnamed.TabRequest) shadowOf(view).getJavascriptInterface("garsatro")).torrentResult(new org.json.JSONObject().put("t", fetch.group(1)).put("r", result).toString());
        }
    }

    private static android.webkit.WebResourceRequest request(String url, boolean mainFrame) {
        return new android.webkit.WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public java.util.Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
    }

    /**
     * The texts on screen, each {text, left, top, width, height} in the host's coordinates: a ComposeHostView's, else the
     * TextViews shown, each with its view; then those of the dialog windows shown over it (title, message, items, buttons),
     * each {text, left, top, width, height, view, dialog} in its dialog's window.
     */
    static List<Object[]> texts(Activity activity) {
        View host = host(activity);
        List<Object[]> texts = new java.util.ArrayList<>();
        if (host instanceof ComposeHostView) {
            texts.addAll(((ComposeHostView) host).collectTexts());
        } else {
            views(host, host, texts);
        }
        for (android.app.Dialog dialog : dialogs(activity)) {
            List<Object[]> own = new java.util.ArrayList<>();
            views(dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView(), own);
            for (Object[] text : own) {
                texts.add(new Object[] {text[0], text[1], text[2], text[3], text[4], text[5], dialog});
            }
        }
        return texts;
    }

    /** The dialog windows the activity shows, the last on top. */
    private static List<android.app.Dialog> dialogs(Activity activity) {
        List<android.app.Dialog> shown = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private static void views(View host, View view, List<Object[]> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            int[] at = new int[2];
            int[] origin = new int[2];
            view.getLocationInWindow(at);
            host.getLocationInWindow(origin);
            out.add(new Object[] {((TextView) view).getText().toString(), at[0] - origin[0], at[1] - origin[1], view.getWidth(), view.getHeight(), view});
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(host, ((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Clicks the last text equal to label (a dialog's, drawn over the screen, come last), else the first that contains it, held for the given milliseconds. */
    static void tap(Activity activity, String label, long heldMs) {
        View host = host(activity);
        List<Object[]> texts = texts(activity);
        Object[] target = null;
        for (Object[] text : texts) {
            if (label.equals(text[0]) || target == null && String.valueOf(text[0]).contains(label)) {
                target = text;
            }
        }
        if (target == null && notifications(activity, label)) {
            return;
        }
        if (target == null) {
            throw new AssertionError("nothing on screen shows " + label);
        }
        click(activity, target, heldMs);
    }

    /** Clicks the nth (from 1) text on screen equal to label, top to bottom. */
    private static void tapNth(Activity activity, String label, int nth) {
        List<Object[]> found = equalTo(activity, label);
        found.sort(java.util.Comparator.comparingInt(text -> (Integer) text[2]));
        if (nth < 1 || nth > found.size()) {
            throw new AssertionError(found.size() + " texts on screen show " + label);
        }
        click(activity, found.get(nth - 1), 50);
    }

    /** The texts on screen equal to label, each {text, left, top, width, height}, in the order texts() gives (a dialog's last). */
    static List<Object[]> equalTo(Activity activity, String label) {
        List<Object[]> found = new java.util.ArrayList<>();
        for (Object[] text : texts(activity)) {
            if (label.equals(text[0])) {
                found.add(text);
            }
        }
        return found;
    }

    /** The texts on screen, top to bottom. */
    static List<String> words(Activity activity) {
        List<String> words = new java.util.ArrayList<>();
        for (Object[] text : texts(activity)) {
            words.add(String.valueOf(text[0]));
        }
        return words;
    }

    /** Clicks the nth text on screen equal to label (-1: the last; a dialog's come last), then runs the main looper. */
    static void tapText(Activity activity, String label, int nth) {
        List<Object[]> found = equalTo(activity, label);
        if (found.isEmpty()) {
            throw new AssertionError("nothing on screen shows " + label + ": " + words(activity));
        }
        Object[] target = found.get(nth < 0 ? found.size() - 1 : nth);
        // A test taps a text wherever it lies, past the screen's edge too: straight on the content view.
        touch(host(activity)::dispatchTouchEvent, middle(target)[0], middle(target)[1], 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The middle {x, y} of a text of texts(), in its own coordinates (the host's, or its dialog's window). */
    private static float[] middle(Object[] text) {
        return new float[] {(Integer) text[1] + (Integer) text[3] / 2f, (Integer) text[2] + (Integer) text[4] / 2f};
    }

    /**
     * The middle of the part of a text of texts() that shows inside the screen (the host, or its dialog's window), as a finger
     * finds it; a text wholly out of sight fails, naming it.
     */
    private static float[] shown(Activity activity, Object[] text) {
        View within = text.length < 7 ? host(activity) : ((android.app.Dialog) text[6]).getWindow().getDecorView();
        android.graphics.Rect part = new android.graphics.Rect((Integer) text[1], (Integer) text[2], (Integer) text[1] + (Integer) text[3], (Integer) text[2] + (Integer) text[4]);
        if (!part.intersect(0, 0, within.getWidth(), within.getHeight())) {
            throw new AssertionError(text[0] + " lies out of sight: swipe it into the screen first");
        }
        return new float[] {part.exactCenterX(), part.exactCenterY()};
    }

    /** A finger on the middle of the part of a text of texts() that shows: in its dialog's window, else in the activity's. */
    private static void click(Activity activity, Object[] target, long heldMs) {
        int[] origin = new int[2];
        if (target.length < 7) {
            host(activity).getLocationInWindow(origin);
        }
        float[] at = shown(activity, target);
        touch(target.length < 7 ? activity::dispatchTouchEvent : ((android.app.Dialog) target[6])::dispatchTouchEvent,
                origin[0] + at[0], origin[1] + at[1], heldMs);
    }

    /** A finger put down at (x, y) of a window and lifted heldMs later, delivered as Android does: to the window's activity or dialog first. */
    private static void touch(java.util.function.Consumer<MotionEvent> window, float x, float y, long heldMs) {
        long down = SystemClock.uptimeMillis();
        window.accept(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMs));
        window.accept(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A list shows the pressed item a moment before it clicks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration()));
    }

    /**
     * A finger drawn over half the screen in steps (up, down, left or right), from the text that shows from (the first that
     * contains it: swipe:left:Live TV moves the tab row), else from the middle of the screen a quarter of it back.
     */
    private static void swipe(Activity activity, String direction, String from) {
        View host = host(activity);
        float dx = direction.equals("left") ? -host.getWidth() / 2f : direction.equals("right") ? host.getWidth() / 2f : 0;
        float dy = direction.equals("up") ? -host.getHeight() / 2f : direction.equals("down") ? host.getHeight() / 2f : 0;
        float x = host.getWidth() / 2f - dx / 2;
        float y = host.getHeight() / 2f - dy / 2;
        for (Object[] text : from == null ? java.util.Collections.<Object[]>emptyList() : texts(activity)) {
            if (String.valueOf(text[0]).contains(from)) {
                float[] at = shown(activity, text);
                x = at[0];
                y = at[1];
                break;
            }
        }
        drag(activity, x, y, x + dx, y + dy);
    }

    /** A finger drawn from one point of the host to another in steps, through the activity's window. */
    static void drag(Activity activity, float fromX, float fromY, float toX, float toY) {
        int[] origin = new int[2];
        host(activity).getLocationInWindow(origin);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, origin[0] + fromX, origin[1] + fromY, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE,
                    origin[0] + fromX + (toX - fromX) * i / 10, origin[1] + fromY + (toY - fromY) * i / 10, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, origin[0] + toX, origin[1] + toY, 0));
    }
}
