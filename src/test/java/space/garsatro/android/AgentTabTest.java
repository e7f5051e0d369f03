package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ComposeHostView;
import unnamed.ProviderNames;
import unnamed.SettingsStore;
import unnamed.UiStrings;

/** The agent tab against a local OpenAI-style server (the custom provider with llm_base_url). */
@RunWith(RobolectricTestRunner.class)
public class AgentTabTest {
    private final MockWebServer server = new MockWebServer();
    private final UiStrings strings = ProviderNames.activeConfig();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        SettingsStore settings = SettingsStore.of(RuntimeEnvironment.getApplication());
        settings.put("llm_provider", "custom");
        settings.put("llm_base_url", server.url("/v1/").toString());
        settings.put("llm_model", "local-model");
        settings.put("custom_api_key", "test-key-123");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String sse(String... chunks) {
        StringBuilder body = new StringBuilder();
        for (String chunk : chunks) {
            body.append("data: ").append(chunk).append("\n\n");
        }
        return body.append("data: [DONE]\n\n").toString();
    }

    private static MockResponse stream(String... chunks) {
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(sse(chunks));
    }

    private static String text(String delta) {
        return "{\"choices\":[{\"delta\":{\"content\":" + JSONObject.quote(delta) + "}}]}";
    }

    private void start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "AGENT");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ComposeHostView host() {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private List<String> words() {
        List<String> words = new ArrayList<>();
        for (Object[] text : host().collectTexts()) {
            words.add(String.valueOf(text[0]));
        }
        return words;
    }

    private void tap(String label) {
        Object[] target = null;
        for (Object[] text : host().collectTexts()) {
            if (label.equals(text[0])) {
                target = text;
            }
        }
        if (target == null) {
            throw new AssertionError("nothing on screen shows " + label + ": " + words());
        }
        float x = (Integer) target[1] + (Integer) target[3] / 2f;
        float y = (Integer) target[2] + (Integer) target[4] / 2f;
        long now = SystemClock.uptimeMillis();
        host().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        host().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the message field's hint, types the message and taps Send. */
    private void send(String message) {
        tap(strings.messageAgentHint());
        EditText field = (EditText) activity.getWindow().getCurrentFocus();
        field.getText().insert(0, message);
        idle();
        tap(strings.send());
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows " + words());
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private File sessions() {
        return new File(activity.getFilesDir(), "agent_sessions");
    }

    @Test
    public void sendStreamsTheReplyWithItsReasoningAndSavesTheChat() throws Exception {
        server.enqueue(stream("{\"choices\":[{\"delta\":{\"reasoning_content\":\"Thinking it over\"}}]}", text("Hel"),
                "{\"choices\":[{\"delta\":{\"content\":null,\"reasoning_content\":null}}]}", text("lo there")));
        start();
        send("hi");
        waitFor(() -> words().contains("Hello there") && !words().contains(strings.stop()));
        assertTrue(words().contains("hi"));
        assertTrue(words().contains("Thinking it over"));

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/chat/completions", request.getPath());
        assertEquals("Bearer test-key-123", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("local-model", body.getString("model"));
        assertEquals(28, body.getJSONArray("tools").length());
        JSONArray sent = body.getJSONArray("messages");
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals("hi", sent.getJSONObject(1).getString("content"));

        waitFor(() -> sessions().list() != null && sessions().list().length == 1);
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(sessions().listFiles()[0].toPath()), StandardCharsets.UTF_8));
        JSONArray transcript = saved.getJSONArray("transcript");
        assertEquals("hi", transcript.getJSONObject(0).getString("t"));
        assertEquals("Hello there", transcript.getJSONObject(1).getString("t"));
        assertEquals("Thinking it over", transcript.getJSONObject(1).getString("r"));
    }
}
