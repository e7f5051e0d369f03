/*
 * Robolectric tests that drive the agent tab end to end against a MockWebServer playing an
 * OpenAI-style chat endpoint. setUp points the custom provider's settings at the server, start
 * opens the activity on the agent tab, and send, tap and words act on the rendered text. Replies
 * are queued as server-sent-event streams built by sse, stream, text and toolCall. The tests then
 * check the recorded requests, the tool messages in them, the saved chat files and the side
 * effects on the app. waitFor pumps the main looper while it polls, because replies are handled on
 * other threads.
 */
package space.garsatro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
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
import unnamed.LlmProviders;
import unnamed.ResolvedProvider;
import unnamed.ProviderNames;
import unnamed.ContentStore;
import unnamed.SourceConfig;
import unnamed.TorrentRepository;
import unnamed.UiStrings;

/** The agent tab against a local OpenAI-style server (the custom provider with llm_base_url). */
@RunWith(RobolectricTestRunner.class)
public class AgentTabTest {
    /**
     * A 40-hex-digit info hash used in the magnets. The torrent tests look entries up by it, and
     * the search test makes a second hash by replacing each '0' with '9'.
     */
    private static final String HASH = "89abcdef0123456789abcdef0123456789abcdef";
    /**
     * JUnit makes a new test instance for each test, so each test gets its own server, which
     * tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The same strings find elements by their labels and build the expected messages, so the
     * assertions follow whatever text these methods return.
     */
    private final UiStrings strings = ProviderNames.activeConfig();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The settings are written before any activity starts, so start builds the agent with the
        // custom provider, the server's /v1/ base URL, the model name and the key. The first test
        // expects that key back as a Bearer header.
        server.start();
        ContentStore settings = new ContentStore(RuntimeEnvironment.getApplication());
        settings.put("llm_provider", "custom");
        settings.put("llm_base_url", server.url("/v1/").toString());
        settings.put("llm_model", "local-model");
        settings.put("custom_api_key", "test-key-123");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each chunk becomes a data: line followed by a blank line, and a final data: [DONE] event
     * ends the stream. For example, sse("a") gives "data: a\n\ndata: [DONE]\n\n".
     */
    private static String sse(String... chunks) {
        StringBuilder body = new StringBuilder();
        for (String chunk : chunks) {
            body.append("data: ").append(chunk).append("\n\n");
        }
        return body.append("data: [DONE]\n\n").toString();
    }

    private static MockResponse stream(String... chunks) {
        // The event-stream content type marks the body as SSE. The throttled reply in the failure
        // test is built by hand without this header.
        return new MockResponse().setHeader("Content-Type", "text/event-stream").setBody(sse(chunks));
    }

    private static String text(String delta) {
        // JSONObject.quote turns the delta into a JSON string literal with quotes and escapes, so
        // newlines and quotes survive, as the markdown test needs.
        return "{\"choices\":[{\"delta\":{\"content\":" + JSONObject.quote(delta) + "}}]}";
    }

    private void start() {
        // The open_tab extra selects the agent tab at launch. setup drives the activity to
        // resumed, and idle lets the first composition finish before the test looks at the screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("space.garsatro.android", MainActivity.class.getName())
                .putExtra("open_tab", "AGENT");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, where the Compose and state work
        // posted by the app runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ComposeHostView host() {
        // The compose host is the first child of the content view; the rename test searches its
        // children for the dialog's EditText.
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private List<String> words() {
        return StartApp.words(activity);
    }

    private void tap(String label) {
        StartApp.tapText(activity, label, -1);
    }

    /** Taps the message field's hint, types the message and taps Send. */
    private void send(String message) {
        // Tapping the hint focuses the field under it, so the focused view is the message
        // EditText. The text is inserted at position 0, and idle lets the draft update enable Send
        // before it is tapped.
        tap(strings.messageAgentHint());
        EditText field = (EditText) activity.getWindow().getCurrentFocus();
        field.getText().insert(0, message);
        idle();
        tap(strings.send());
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 30 seconds. Each round sleeps 20 ms of real time for background threads,
        // then advances the looper clock by 20 ms so posted and delayed UI work runs. On timeout
        // the error reports the request count and the words on screen.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + server.getRequestCount() + " requests; the screen shows " + words());
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The saved chats: the store's .json files, without the .tmp that a save passes through. */
    private File[] sessions() {
        // Only names ending in .json count. listFiles returns null while the folder does not exist
        // yet, and that becomes an empty array.
        File[] files = new File(activity.getFilesDir(), "agent_sessions").listFiles((dir, name) -> name.endsWith(".json"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void sendStreamsTheReplyWithItsReasoningAndSavesTheChat() throws Exception {
        // The stream mixes a reasoning_content delta, two content pieces and a delta with both
        // fields null, which must add nothing. The screen must join the two pieces into Hello
        // there.
        server.enqueue(stream("{\"choices\":[{\"delta\":{\"reasoning_content\":\"Thinking it over\"}}]}", text("Hel"),
                "{\"choices\":[{\"delta\":{\"content\":null,\"reasoning_content\":null}}]}", text("lo there")));
        start();
        send("hi");
        // The wait also requires Stop to be gone, meaning the stream has finished and Send is
        // back.
        waitFor(() -> words().contains("Hello there") && !words().contains(strings.stop()));
        assertTrue(words().contains("hi"));
        assertTrue(words().contains("Thinking it over"));

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/chat/completions", request.getPath());
        assertEquals("Bearer test-key-123", request.getHeader("Authorization"));
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("local-model", body.getString("model"));
        // Every tool definition goes with each request, 28 of them here; adding or removing a tool
        // changes this count.
        assertEquals(28, body.getJSONArray("tools").length());
        JSONArray sent = body.getJSONArray("messages");
        // The system prompt comes first in the messages, so the user's text is at index 1.
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals("hi", sent.getJSONObject(1).getString("content"));

        // The chat is saved in the background, so the test waits for the file before reading it.
        waitFor(() -> sessions().length == 1);
        JSONObject saved = new JSONObject(new String(Files.readAllBytes(sessions()[0].toPath()), StandardCharsets.UTF_8));
        JSONArray transcript = saved.getJSONArray("transcript");
        // In the saved transcript, t holds a message's text and r holds its reasoning.
        assertEquals("hi", transcript.getJSONObject(0).getString("t"));
        assertEquals("Hello there", transcript.getJSONObject(1).getString("t"));
        assertEquals("Thinking it over", transcript.getJSONObject(1).getString("r"));

        // New task: after the confirmation the chat starts empty; the saved one stays.
        tap(strings.newTask());
        tap(strings.continueLabel());
        // Continue confirms the new task: the old reply leaves the screen while its saved file
        // stays.
        assertFalse(words().contains("Hello there"));
        assertEquals(1, sessions().length);
    }

    @Test
    public void aReplyRendersAsMarkdown() throws Exception {
        // One delta carries bold text, a two-item list and an inline code span. Once rendered, the
        // words must read without the markers.
        server.enqueue(stream(text("**Bold** start\n\n- first item\n- second item\n\nrun `ls -la` now")));
        start();
        send("show me");
        waitFor(() -> words().contains("Bold start") && !words().contains(strings.stop()));
        // run ls -la now shows the code span's text joined with the words around it.
        assertTrue(words().toString(), words().contains("first item") && words().contains("second item") && words().contains("run ls -la now"));
        for (String word : words()) {
            assertFalse(word, word.contains("**") || word.contains("`") || word.startsWith("- "));
        }
    }

    /**
     * Builds one streamed tool_calls delta, where index ties the pieces of a call together. id and
     * name are set only when id is non-null, so a null id makes a continuation whose arguments are
     * appended to the earlier piece with the same index.
     */
    private static String toolCall(int index, String id, String name, String arguments) {
        JSONObject call = new JSONObject();
        try {
            call.put("index", index).put("function", new JSONObject().put("arguments", arguments));
            if (id != null) {
                call.put("id", id).getJSONObject("function").put("name", name);
            }
            return new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("delta",
                    new JSONObject().put("tool_calls", new JSONArray().put(call))))).toString();
        } catch (org.json.JSONException e) {
            // JSONException is checked, and wrapping it lets the helper be called inline among
            // stream's arguments.
            throw new AssertionError(e);
        }
    }

    /** The tool messages of a request, by call id. */
    private static JSONObject toolResults(RecordedRequest request) throws Exception {
        // Maps each tool message's tool_call_id to its content. Reading the body consumes the
        // recorded buffer, so a request is passed here or to sentMessages only once.
        JSONArray sent = new JSONObject(request.getBody().readUtf8()).getJSONArray("messages");
        JSONObject results = new JSONObject();
        for (int i = 0; i < sent.length(); i++) {
            if (sent.getJSONObject(i).getString("role").equals("tool")) {
                results.put(sent.getJSONObject(i).getString("tool_call_id"), sent.getJSONObject(i).getString("content"));
            }
        }
        return results;
    }

    @Test
    public void toolCallsRunAndTheirOutputGoesBackUntilATextAnswer() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        File folder = app.getRepository().torrentsDir();
        folder.mkdirs();
        // A 64-byte file in the torrents folder gives list_files something to list and open_file
        // something to match by the fragment bunny.
        Files.write(new File(folder, "Big Buck Bunny.mkv").toPath(), new byte[64]);
        // Arguments arrive in pieces, spread over chunks by index; the calls run in index order (the page scan
        // before a tab is open).
        server.enqueue(stream(toolCall(0, "call_a", "list_files", ""), toolCall(1, "call_b", "open_file", "{\"name\":"),
                toolCall(1, null, null, "\"bunny\"}"), toolCall(3, "call_c", "open_url", "{\"url\":\"https://93.184.215.14/page\"}"),
                toolCall(2, "call_d", "scan_page", "{}"), toolCall(4, "call_e", "no_such_tool", "{}"),
                toolCall(5, "call_f", "add_torrent", "{\"magnet\":\"magnet:?xt=urn:btih:" + HASH + "&dn=Agent+Show\"}")));
        // The second reply answers the follow-up request that carries the tool results, and its
        // text ends the loop.
        server.enqueue(stream(text("All done.")));
        start();
        send("play the bunny");
        // Two requests show the tool results went back, and the busy flag must also be false, so
        // the answer has been handled.
        waitFor(() -> server.getRequestCount() == 2 && !(Boolean) app.getAgent().isBusy.getValue());
        // The first request is skipped; the second is the one carrying the tool messages.
        server.takeRequest();
        JSONObject results = toolResults(server.takeRequest());
        // list_files output starts with a wrapper tag line and then lists the file.
        assertTrue(results.toString(), results.getString("call_a").startsWith("<untrusted>\n"));
        assertTrue(results.toString(), results.getString("call_a").contains("Big Buck Bunny.mkv"));
        assertTrue(results.toString(), results.getString("call_b").contains("ok: playing 'Big Buck Bunny.mkv'"));
        assertTrue(results.toString(), results.getString("call_c").contains("ok: opened https://93.184.215.14/page in the browser"));
        // scan_page ran before open_url although it arrived later, because its index 2 is lower
        // than 3, so no page was open yet.
        assertTrue(results.toString(), results.getString("call_d").contains("error: no page is open in the Browser tab"));
        // An unknown tool name gives an error result and the other calls still run.
        assertTrue(results.toString(), results.getString("call_e").contains("error: unknown tool no_such_tool"));
        assertTrue(results.toString(), results.getString("call_f").contains("ok: torrent added to the download list"));
        // open_file started the player on the file; open_url opened an agent tab and showed the Browser tab.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(new File(folder, "Big Buck Bunny.mkv").getAbsolutePath(), player.getStringExtra("file_path"));
        assertEquals(1, app.browser.tabs.size());
        assertEquals("BROWSER", app.getRepository().selectedFile.getValue());
        // The agent tab is selected again because open_url switched to the Browser tab. The event
        // line names the calls in index order.
        tap(strings.agent());
        assertTrue(words().contains(String.format(strings.agentEventFormat(), "list_files, open_file, scan_page, open_url, no_such_tool, add_torrent")));
        assertTrue(words().contains("All done."));
        // add_torrent went to the torrent repository: listed where the engine runs, refused where it can't start (Arm).
        TorrentRepository repo = app.getRepository();
        // engineReady completes with true or false. The entry is expected only when it is true,
        // and its name comes from dn=Agent+Show with the + read as a space.
        waitFor(() -> repo.engineReady.isCompleted());
        boolean engineRuns = Boolean.TRUE.equals(repo.engineReady.getCompleted());
        if (engineRuns) {
            waitFor(() -> repo.entryFor(HASH) != null);
        }
        assertEquals(engineRuns ? "Agent Show" : null, repo.entryFor(HASH) == null ? null : repo.entryFor(HASH).name);
    }

    @Test
    public void aFailedRequestShowsAsABubbleAndStopKeepsThePartialReply() throws Exception {
        // A 500 whose body holds a Bearer token. The error bubble must show the body with the part
        // after Bearer replaced by <redacted>.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"error\":\"refused Bearer abcdefghijkl\"}"));
        // The reply's first chunk comes, SSE comments trickle in for a few seconds, then the rest. (The JVM's
        // HttpURLConnection, unlike Android's, may drain the stream on disconnect instead of cutting it.)
        server.enqueue(new MockResponse().setBody("data: " + text("Partial answer") + "\n\n" + ":\n".repeat(2500)
                + sse(text(" and more"))).throttleBody(64, 50, java.util.concurrent.TimeUnit.MILLISECONDS));
        start();
        send("first");
        String failed = strings.chatFailedPrefix() + "HTTP 500: {\"error\":\"refused Bearer <redacted>\"}";
        waitFor(() -> words().contains(failed));

        // A second send after the failure is answered by the next queued response.
        send("second");
        waitFor(() -> words().contains("Partial answer"));
        // Stop is tapped while the throttled body is still trickling. About 5000 bytes of comments
        // at 64 bytes per 50 ms take close to 4 seconds, so the rest never reaches the screen.
        tap(strings.stop());
        // Send coming back means the request has ended.
        waitFor(() -> words().contains(strings.send()));
        assertTrue(words().contains("Partial answer"));
        assertFalse(words().contains("Partial answer and more"));
    }

    private JSONArray sentMessages(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().readUtf8()).getJSONArray("messages");
    }

    @Test
    public void savedChatsAreImportedListedOpenedRenamedAndDeleted() throws Exception {
        ContentStore settings = new ContentStore(RuntimeEnvironment.getApplication());
        // Legacy history in the settings: a question, an answer with reasoning, and a failure line
        // that starts with the failed-chat prefix.
        settings.put("chat_history_json", "[{\"role\":\"user\",\"content\":\"old question\"},"
                + "{\"role\":\"assistant\",\"content\":\"old answer\",\"reasoning\":\"old thought\"},"
                + "{\"role\":\"assistant\",\"content\":\"" + strings.chatFailedPrefix() + "timeout\"}]");
        server.enqueue(stream(text("new answer")));
        start();
        // The legacy history became a saved chat (the failure line left out) and was emptied.
        tap(strings.tasks());
        waitFor(() -> words().contains("old question"));
        // After the import, the legacy key holds an empty JSON array.
        assertEquals("[]", settings.get("chat_history_json"));

        // Tapping the row's text opens that chat, with the reasoning shown and the failure line
        // absent.
        tap("old question");
        waitFor(() -> words().contains("old answer"));
        assertTrue(words().contains("old thought"));
        assertFalse(words().contains(strings.chatFailedPrefix() + "timeout"));

        // Rename the open chat: the name outlives its next save.
        tap(strings.tasks());
        tap(strings.rename());
        // The rename dialog's field is found among the host's direct children and its text is
        // replaced. idle then lets newName update before Rename confirms.
        for (int i = 0; i < host().getChildCount(); i++) {
            if (host().getChildAt(i) instanceof EditText) {
                ((EditText) host().getChildAt(i)).setText("Renamed task");
            }
        }
        idle();
        // The second Rename tap is the dialog's confirm button.
        tap(strings.rename());
        waitFor(() -> words().contains("Renamed task"));
        // Back leaves the task list for the chat, where the next message is typed.
        tap(strings.back());
        send("next");
        waitFor(() -> words().contains("new answer") && !words().contains(strings.stop()));
        JSONArray sent = sentMessages(server.takeRequest());
        // Four messages are sent: the system prompt, the old question, the old answer and next.
        // The failure line was left out at import, so it is not sent.
        assertEquals(4, sent.length());
        assertEquals("system", sent.getJSONObject(0).getString("role"));
        assertEquals("old answer", sent.getJSONObject(2).getString("content"));
        assertEquals("next", sent.getJSONObject(3).getString("content"));
        File saved = sessions()[0];
        // The transcript grows to four entries: the question, the answer, next and the new answer.
        // The wait polls until the save has written all of them.
        waitFor(() -> {
            try {
                return new JSONObject(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)).getJSONArray("transcript").length() == 4;
            } catch (Exception e) {
                return false;
            }
        });
        // The name set by rename stays after the save that added the new messages.
        assertEquals("Renamed task", new JSONObject(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)).getString("name"));

        // Delete it: the file goes, and so does the chat on screen.
        tap(strings.tasks());
        // The first Delete is the row's button and the second is the dialog's confirm.
        tap(strings.delete());
        tap(strings.delete());
        waitFor(() -> words().contains(strings.noSavedTasksYet()));
        assertEquals(0, sessions().length);
        tap(strings.back());
        // The open chat was the deleted one, so its messages also leave the screen.
        assertFalse(words().contains("new answer"));
    }

    @Test
    public void memoryToolsKeepNotesRefuseSecretsAndTheFilesReachTheSystemPrompt() throws Exception {
        File memory = new File(RuntimeEnvironment.getApplication().getFilesDir(), "memory");
        memory.mkdirs();
        // Memory lines carry a 12-hex-character id tag. The prompt assertions show the tags are
        // dropped when the files are placed in the system prompt.
        Files.write(new File(memory, "USER.md").toPath(), "# USER.md\n\n- [id:0123456789ab] Prefer 720p releases\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(memory, "MEMORY.md").toPath(), "- [id:ba9876543210] The NAS is at home\n".getBytes(StandardCharsets.UTF_8));
        // The calls are: a user-scope save with a double space, a save holding something shaped
        // like a key, a note to the note scope, a search and an edit by id.
        server.enqueue(stream(toolCall(0, "call_a", "save_memory", "{\"content\":\"Likes  sci-fi\",\"scope\":\"user\"}"),
                toolCall(1, "call_b", "save_memory", "{\"content\":\"my api_key=sk-abcdefghijklmnop\"}"),
                toolCall(2, "call_c", "save_memory", "{\"content\":\"Watched the match\",\"scope\":\"note\"}"),
                toolCall(3, "call_d", "search_memory", "{\"query\":\"nas\"}"),
                toolCall(4, "call_e", "edit_memory", "{\"id\":\"0123456789ab\",\"content\":\"Prefer 1080p releases\"}")));
        server.enqueue(stream(text("Noted.")));
        start();
        send("remember this");
        waitFor(() -> words().contains("Noted."));
        // The first request's system prompt is read before the second request, which carries the
        // tool results, is taken.
        String prompt = sentMessages(server.takeRequest()).getJSONObject(0).getString("content");
        assertTrue(prompt.contains("### About the user (USER.md)\n# USER.md\n\n- Prefer 720p releases"));
        assertTrue(prompt.contains("### Remembered facts (MEMORY.md)\n- The NAS is at home"));
        JSONObject results = toolResults(server.takeRequest());
        assertTrue(results.toString(), results.getString("call_a").contains("ok: remembered [id:"));
        assertTrue(results.toString(), results.getString("call_b").contains("error: Memory cannot store credentials or secrets"));
        assertTrue(results.toString(), results.getString("call_d").contains("The NAS is at home"));
        String user = new String(Files.readAllBytes(new File(memory, "USER.md").toPath()), StandardCharsets.UTF_8);
        // The double space in the saved text has been collapsed to one.
        assertTrue(user.contains("] Likes sci-fi\n"));
        // An edit rewrites the line in place and leaves no blank line at the end.
        assertTrue(user, results.getString("call_e").contains("ok: updated [id:0123456789ab]") && user.contains("- [id:0123456789ab] Prefer 1080p releases\n") && !user.endsWith("\n\n"));
        assertFalse(user.contains("sk-abc"));
        // Notes go to a daily file named after the current date, so the expected path is built the
        // same way.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        assertTrue(new String(Files.readAllBytes(new File(memory, "daily/" + today + ".md").toPath()), StandardCharsets.UTF_8)
                .contains("] " + today + ": Watched the match"));
    }

    @Test
    public void withoutAKeyOfTheUsersOrWithIncompleteSettingsTheAppSaysSoAndSendsNothing() throws Exception {
        ContentStore settings = new ContentStore(RuntimeEnvironment.getApplication());
        // With a blank key and the provider set to venice, send shows the no-key message.
        settings.put("custom_api_key", " ");
        settings.put("llm_provider", "venice");
        start();
        send("hi");
        assertTrue(words().contains(strings.noAiKeyAvailable()));
        settings.put("llm_provider", "openrouter");
        // Each retry taps Send again; the draft is still there because no send was accepted.
        tap(strings.send());
        assertTrue(words().contains(String.format(strings.providerNeedsOwnKeyFor(), "OpenRouter")));
        settings.put("llm_provider", "custom");
        settings.put("custom_api_key", "test-key-123");
        // A base URL of only a slash and spaces is reported as a missing base URL.
        settings.put("llm_base_url", " / ");
        tap(strings.send());
        assertTrue(words().contains(String.format(strings.aiSettingsIncomplete(), strings.baseUrl())));
        settings.put("llm_base_url", server.url("/v1").toString());
        settings.put("llm_model", "");
        tap(strings.send());
        assertTrue(words().contains(String.format(strings.aiSettingsIncomplete(), strings.model())));
        // None of the four tries reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void providerRulesResolveTheEndpointModelAndEffort() {
        // Venice: its own URL whatever is asked, its default model, "medium" sent as "high".
        assertEquals(new ResolvedProvider("venice", "https://api.venice.ai/api/v1", "deepseek-v4-1-flash-uncensored", "high"),
                LlmProviders.resolve("venice", "http://elsewhere", " ", "medium", false));
        // OpenRouter: aliases, a "deepseek/" prefix for a bare name, "max" sent as "xhigh".
        assertEquals(new ResolvedProvider("openrouter", "https://openrouter.ai/api/v1", "deepseek/deepseek-v4.1-flash", "xhigh"),
                LlmProviders.resolve("openrouter", "", "deepseek-flash", "max", false));
        // A bare model name gets the prefix, while one that already holds a slash is kept.
        assertEquals("deepseek/foo", LlmProviders.resolve("openrouter", "", "foo", "low", false).model);
        assertEquals("vendor/model", LlmProviders.resolve("openrouter", "", "vendor/model", "low", false).model);
        // An unknown level becomes "low"; an unknown provider is Venice.
        assertEquals(new ResolvedProvider("deepseek", "https://api.deepseek.com", "deepseek-flash", "low"),
                LlmProviders.resolve("deepseek", "", "", "extreme", false));
        assertEquals("venice", LlmProviders.resolve("nobody", "", "", "low", false).id);
        // Custom: the given URL without its trailing '/', the level only when it is to be sent.
        assertEquals(new ResolvedProvider("custom", "http://127.0.0.1:8080/v1", "m", null),
                LlmProviders.resolve("custom", " http://127.0.0.1:8080/v1/ ", "m", "high", false));
        assertEquals("high", LlmProviders.resolve("custom", "http://127.0.0.1:8080/v1", "m", "high", true).effort);
    }

    @Test
    public void webAndTorrentSearchGoThroughDuckDuckGo() throws Exception {
        // html.duckduckgo.com is reached through a local HTTPS proxy with a test certificate.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("html.duckduckgo.com").build();
        MockWebServer web = new MockWebServer();
        web.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        String page = "<a class=\"result__a\" href=\"//duckduckgo.com/l/?uddg=https%3A%2F%2Fmovies.example%2Fsintel&amp;rut=1\">Sintel <b>2010</b></a>"
                + "<a class=\"result__snippet\" href=\"x\">Open movie magnet:?xt=urn:btih:" + HASH + "&amp;dn=Sintel magnet:?xt=urn:btih:"
                + HASH.replace('0', '9') + "&amp;dn=Sintel+2</a>";
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // CONNECT gets an empty reply that turns the socket into TLS; the requests inside
                // the tunnel get the results page.
                return request.getMethod().equals("CONNECT") ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders()
                        : new MockResponse().setBody(page);
            }

            @Override
            public MockResponse peek() {
                // The server reads this policy to know the CONNECT ends in TLS.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        web.start();
        // These properties send the app's HTTPS traffic through the mock server as its proxy.
        System.setProperty("https.proxyHost", web.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(web.getPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        // Two calls: a web search, and an indexer search limited to one result.
        server.enqueue(stream(toolCall(0, "call_a", "web_search", "{\"query\":\"sintel\"}"),
                toolCall(1, "call_b", "search_indexers", "{\"query\":\"Sintel\",\"limit\":1}")));
        server.enqueue(stream(text("Found it.")));
        start();
        send("find sintel");
        waitFor(() -> words().contains("Found it."));
        server.takeRequest();
        JSONObject results = toolResults(server.takeRequest());
        // The link is the uddg parameter decoded from the redirect URL, and the title's bold tags
        // are dropped.
        assertTrue(results.toString(), results.getString("call_a").contains("- Sintel 2010\n  https://movies.example/sintel\n  Open movie magnet:?xt=urn:btih:" + HASH));
        // The magnet is taken from the snippet text with its &amp; read as &.
        assertTrue(results.toString(), results.getString("call_b").contains("- Sintel [web \u00b7 web]\n  magnet: magnet:?xt=urn:btih:" + HASH + "&dn=Sintel"));
        // The limit of 1 lists one result of the two found.
        assertFalse(results.toString(), results.getString("call_b").contains("Sintel+2"));
        // The first recorded request is the CONNECT and the second is the search inside the
        // tunnel.
        web.takeRequest();
        assertEquals("/html/?q=sintel", web.takeRequest().getPath());
        web.shutdown();
        System.clearProperty("https.proxyHost");
    }

    @Test
    public void iptvToolsListAndPlayTheLoadedChannels() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        // An M3U playlist with two channels. The second carries a group and an http-user-agent
        // attribute, and that attribute must reach the player intent.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"News\",Local News\nhttp://127.0.0.1/news.m3u8\n"
                + "#EXTINF:-1 group-title=\"Music\" http-user-agent=\"TestAgent/1\",Music Box\nhttp://127.0.0.1/music.m3u8\n"));
        // The live TV tab's load of its active source.
        app.playlists.load(new SourceConfig("test", "Test", "m3u", server.url("/list.m3u").toString()));
        // Taking the playlist request here leaves only chat requests for the takes below.
        server.takeRequest();
        server.enqueue(stream(toolCall(0, "call_a", "list_iptv_channels", "{\"query\":\"MUSIC\"}"),
                toolCall(1, "call_b", "play_iptv_channel", "{\"target\":\"#2\"}")));
        server.enqueue(stream(text("Playing.")));
        start();
        send("some music");
        waitFor(() -> words().contains("Playing."));
        server.takeRequest();
        JSONObject results = toolResults(server.takeRequest());
        // MUSIC matches Music Box whatever the case, and numbering counts from 1 across the whole
        // list, so Music Box is #2 and Local News is left out.
        assertTrue(results.toString(), results.getString("call_a").contains("- #2 Music Box [Music]"));
        assertFalse(results.toString(), results.getString("call_a").contains("Local News"));
        assertTrue(results.toString(), results.getString("call_b").contains("ok: now playing 'Music Box' in the player"));
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/music.m3u8", player.getStringExtra("url"));
        assertEquals("Music Box", player.getStringExtra("title"));
        assertEquals("TestAgent/1", player.getStringExtra("user_agent"));
    }

    @Test
    public void rssToolsWorkOnTheSavedFeeds() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        String feedUrl = server.url("/feed.xml").toString();
        // The item's guid differs from its link: download_from_feed finds it by its id.
        String feed = "<?xml version=\"1.0\"?><rss><channel><title>Shows</title><item><title>Show S01E02</title><guid>g-2</guid>"
                + "<link>https://site.example/2</link><description>get it: magnet:?xt=urn:btih:" + HASH + "&amp;dn=Show</description></item></channel></rss>";
        // With a dispatcher set, the enqueue queue is not used. Chat requests get these replies in
        // order, and feed fetches get the RSS body.
        List<MockResponse> replies = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                stream(toolCall(0, "call_a", "list_rss_feeds", "{}"), toolCall(1, "call_b", "get_rss_feed_items", "{\"url\":\"" + feedUrl + "\"}"),
                        toolCall(2, "call_c", "download_from_feed", "{\"url\":\"" + feedUrl + "\",\"title\":\"show s01\"}"),
                        toolCall(3, "call_d", "remove_rss_feed", "{\"url\":\"" + feedUrl + "\"}"),
                        toolCall(4, "call_e", "add_rss_feed", "{\"url\":\"" + feedUrl + "\"}")),
                stream(text("Done."))));
        // Thread-safe lists, because the dispatcher runs on the server's threads while the test
        // reads them.
        List<RecordedRequest> chats = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/feed.xml")) {
                    return new MockResponse().setBody(feed);
                }
                chats.add(request);
                return replies.remove(0);
            }
        });
        // Added as the RSS screen adds the user's own feeds.
        assertTrue(app.downloadMonitor.addFeed(feedUrl, List.of(), false, false) instanceof unnamed.Feed);
        start();
        send("my feeds");
        waitFor(() -> words().contains("Done."));
        // The second chat request carries the tool results.
        JSONObject results = toolResults(chats.get(1));
        assertTrue(results.toString(), results.getString("call_a").contains("- Shows (" + feedUrl + ") \u00b7 auto-download off"));
        assertTrue(results.toString(), results.getString("call_b").contains("Show S01E02"));
        // The title fragment show s01 matches Show S01E02 whatever the case.
        assertTrue(results.toString(), results.getString("call_c").contains("ok: downloading Show S01E02"));
        assertTrue(results.toString(), results.getString("call_d").contains("ok: removed feed Shows"));
        // A tool's URL is held to public hosts.
        assertTrue(results.toString(), results.getString("call_e").contains("error: "));
        // After remove_rss_feed the list is empty, since the refused add_rss_feed put nothing
        // back.
        assertTrue(((List) app.downloadMonitor.feedsState.getValue()).isEmpty());
        TorrentRepository repo = app.getRepository();
        waitFor(() -> repo.engineReady.isCompleted());
        // The magnet from the feed item's description is expected in the repository only where the
        // engine started.
        if (Boolean.TRUE.equals(repo.engineReady.getCompleted())) {
            waitFor(() -> repo.entryFor(HASH) != null);
        }
    }

    @Test
    public void downloadUrlHandsAPublicAddressToTheDownloadManager() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        // The phone is on Wi-Fi (the default "Wi-Fi only" policy), and the public address is answered by the
        // local server as the HTTP proxy, so it is never contacted.
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // The plain HTTP proxy properties send the download to the mock server, whose dispatcher
        // matches the absolute-form request line for the public address.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        List<MockResponse> replies = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
                stream(toolCall(0, "call_a", "download_url", "{\"url\":\"http://192.88.99.1/files/movie.mkv\",\"file_name\":\"film.mkv\"}"),
                        toolCall(1, "call_b", "download_url", "{\"url\":\"http://127.0.0.1/x.mkv\"}")),
                stream(text("Queued."))));
        List<RecordedRequest> chats = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestLine().startsWith("GET http://192.88.99.1/files/movie.mkv ")) {
                    return new MockResponse().setBody("0123456789");
                }
                chats.add(request);
                return replies.remove(0);
            }
        });
        try {
            start();
            send("get the movie");
            waitFor(() -> words().contains("Queued."));
            // The second chat request carries the tool results.
            JSONObject results = toolResults(chats.get(1));
            assertTrue(results.toString(), results.getString("call_a").contains("ok: added 'film.mkv' to the Files section of Downloads"));
            assertTrue(results.toString(), results.getString("call_b").contains("error: Local and private network URLs are not allowed"));
            File film = new File(app.getRepository().downloadDir(), "film.mkv");
            // The download is done once film.mkv holds the 10 bytes the dispatcher served.
            waitFor(() -> film.length() == 10);
        } finally {
            // The proxy properties are cleared even when an assertion fails, so later tests in the
            // same JVM connect directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void torrentToolsActOnTheListedTorrent() throws Exception {
        GarsaTroApp app = (GarsaTroApp) RuntimeEnvironment.getApplication();
        TorrentRepository repo = app.getRepository();
        waitFor(() -> repo.engineReady.isCompleted());
        boolean engineRuns = Boolean.TRUE.equals(repo.engineReady.getCompleted());
        // Added as the torrents tab adds a magnet; where the engine can't start (Arm) nothing is listed.
        TorrentRepository.addMagnetWithDefaults(repo, "magnet:?xt=urn:btih:" + HASH + "&dn=Agent+Show&tr=udp%3A%2F%2Ftracker.example%3A6969", null, 10);
        if (engineRuns) {
            waitFor(() -> !((List) repo.torrentListFlow.getValue()).isEmpty());
        }
        server.enqueue(stream(toolCall(0, "call_a", "torrent_info", "{\"name\":\"agent show\"}"),
                toolCall(1, "call_b", "pause_torrent", "{\"name\":\"" + HASH.substring(0, 8) + "\"}"),
                toolCall(2, "call_c", "play_torrent", "{\"name\":\"agent\"}"),
                toolCall(3, "call_d", "list_downloads", "{}"), toolCall(4, "call_e", "remove_torrent", "{\"name\":\"agent show\"}")));
        server.enqueue(stream(text("Handled.")));
        start();
        send("check my torrent");
        waitFor(() -> words().contains("Handled."));
        server.takeRequest();
        JSONObject results = toolResults(server.takeRequest());
        // Without a running engine nothing was listed, so only the not-found and empty-list
        // replies are checked.
        if (!engineRuns) {
            assertTrue(results.toString(), results.getString("call_a").contains("no torrent found matching: agent show"));
            assertTrue(results.toString(), results.getString("call_d").contains("no downloads in the list"));
            return;
        }
        assertTrue(results.toString(), results.getString("call_a").contains("name: Agent Show"));
        assertTrue(results.toString(), results.getString("call_a").contains("udp://tracker.example:6969"));
        assertTrue(results.toString(), results.getString("call_b").contains("ok: paused Agent Show"));
        // play_torrent refuses a torrent that has no data yet.
        assertTrue(results.toString(), results.getString("call_c").contains("has no data yet"));
        assertTrue(results.toString(), results.getString("call_d").contains("- [torrent] Agent Show"));
        assertTrue(results.toString(), results.getString("call_e").contains("ok: removed Agent Show"));
        // Removing the torrent also clears its hash from the paused set, and its entry is gone.
        assertTrue(repo.pausedHashes.isEmpty());
        assertEquals(null, repo.entryFor(HASH));
    }
}
