/*
 * Sends a conversation as one streaming JSON POST and reads the reply as server-sent event lines.
 * Text and reasoning fragments go to the callbacks as they arrive. Tool-call fragments are
 * gathered per call index and joined after the stream ends. The result is a ToolInvocation when
 * any tool name was seen, otherwise a TextResult. activeConnection exposes the live connection
 * only while streamChat runs. redact shortens server error bodies and masks credentials before
 * they go into exception text.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/** Streaming chat-completions client with inline tool-call accumulation. */
public final class ChatClient {
    /**
     * "/chat/completions" is appended with no separator handling, so a trailing slash here
     * produces a double slash.
     */
    public final String baseUrl;
    public final String apiKey;
    public final String model;
    public final String reasoningEffort;
    /**
     * Volatile so other threads see the current connection. It is null whenever no request is in
     * flight.
     */
    public volatile HttpURLConnection activeConnection;

    /**
     * Matches "bearer" in any case, then whitespace, then a token of at least 8 URL-safe or base64
     * characters.
     */
    public static final RegexPattern BEARER_PATTERN = new RegexPattern("(?i)bearer\\s+[A-Za-z0-9._~+/=-]{8,}");

    public ChatClient(String baseUrl, String apiKey, String model, String reasoningEffort) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.model = model;
        this.reasoningEffort = reasoningEffort;
    }

    /** Stream a chat completion, dispatching deltas to callbacks. Returns assistant text or ToolInvocation. */
    public ChatResult streamChat(
            ArrayList<WireMessage> messages,
            JSONArray tools,
            TextCallback onTextDelta,
            TextCallback onReasoningDelta
    ) throws IOException, JSONException {
        URL url = new URL(baseUrl.concat("/chat/completions"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Published before any I/O, so it covers connect, send and read. The finally block clears
        // it.
        activeConnection = connection;
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The connect timeout is 15 s. The read timeout of 120 s applies to each blocking
            // read, not to the whole stream.
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(120_000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer ".concat(apiKey));
            connection.setRequestProperty("Accept", "text/event-stream");

            JSONArray messagesJson = new JSONArray();
            for (WireMessage m : messages) messagesJson.put(m.toJson());

            JSONObject body = new JSONObject()
                    .put("model", model)
                    .put("messages", messagesJson)
                    .put("stream", true);
            // tools is sent only when non-empty, and reasoning_effort is left out entirely when
            // null.
            if (tools.length() > 0) body.put("tools", tools);
            if (reasoningEffort != null) body.put("reasoning_effort", reasoningEffort);

            byte[] bytes = body.toString().getBytes(TextEncodings.DEFAULT);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(bytes);
            }

            // Any status other than 200, including other 2xx codes, is treated as failure. The
            // error stream can be null, which leaves the body empty.
            int status = connection.getResponseCode();
            if (status != 200) {
                String errorBody = "";
                InputStream err = connection.getErrorStream();
                if (err != null) {
                    try (BufferedReader br = new BufferedReader(new InputStreamReader(err, TextEncodings.DEFAULT), 8192)) {
                        errorBody = PathUtils.readText(br);
                    }
                }
                // The body goes through redact so the API key is not echoed into exception
                // messages or logs.
                throw new IllegalStateException("HTTP " + status + ": " + redact(errorBody));
            }

            StringBuilder text = new StringBuilder();
            // Keyed by tool-call index, because one call's id, name and argument pieces can arrive
            // spread over many chunks.
            Map<Integer, String> toolCallIds = new LinkedHashMap<>();
            Map<Integer, String> toolCallNames = new LinkedHashMap<>();
            Map<Integer, StringBuilder> toolCallArgs = new LinkedHashMap<>();

            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), TextEncodings.DEFAULT))) {
                for (Iterator lines = new OnceSequence(new ReaderSequence(reader, (byte) 3)).iterator(); lines.hasNext(); ) {
                    String line = (String) lines.next();
                    // Only "data:" lines of the event stream carry JSON chunks.
                    String trimmed = StringUtils2.trim(line).toString();
                    if (!StringUtils.startsWith(trimmed, "data:", false)) continue;
                    String payload = StringUtils2.trim(StringUtils2.substringAfter(trimmed, "data:")).toString();
                    // "[DONE]" ends reading even if more lines follow.
                    if (Intrinsics.areEqual(payload, "[DONE]")) break;
                    JSONObject chunk;
                    // A chunk that fails to parse is dropped, and streaming continues.
                    try {
                        chunk = new JSONObject(payload);
                    } catch (Throwable ignored) {
                        continue;
                    }
                    JSONArray choices = chunk.optJSONArray("choices");
                    // Only the first choice is read, and chunks without one are skipped.
                    if (choices == null || choices.optJSONObject(0) == null) continue;
                    JSONObject choice = choices.optJSONObject(0);
                    JSONObject delta = choice.optJSONObject("delta");
                    if (delta == null) continue;

                    // An explicit JSON null counts as empty. A missing key also yields "" from
                    // optString.
                    String content = delta.isNull("content") ? "" : delta.optString("content");
                    if (content != null && content.length() > 0) {
                        text.append(content);
                        onTextDelta.accept(content);
                    }
                    // reasoning_content takes priority. "reasoning" is used only when the first is
                    // empty, and only if it is a string.
                    String reasoningDelta = delta.isNull("reasoning_content") ? "" : delta.optString("reasoning_content");
                    if (reasoningDelta == null || reasoningDelta.length() == 0) {
                        Object rc = delta.opt("reasoning");
                        reasoningDelta = rc instanceof String ? (String) rc : "";
                    }
                    if (reasoningDelta != null && reasoningDelta.length() > 0) {
                        onReasoningDelta.accept(reasoningDelta);
                    }

                    JSONArray toolCallsArr = delta.optJSONArray("tool_calls");
                    if (toolCallsArr != null) {
                        for (int i = 0; i < toolCallsArr.length(); i++) {
                            JSONObject tc = toolCallsArr.optJSONObject(i);
                            if (tc == null) continue;
                            // A fragment with no index counts as index 0, so index-less pieces all
                            // merge into one call.
                            int index = tc.optInt("index", 0);
                            JSONObject fn = tc.optJSONObject("function");
                            if (fn != null) {
                                String fnName = fn.optString("name");
                                // Names and ids are replaced by the latest non-empty value, while
                                // arguments are appended. For example, "{\"a\"" then ":1}" builds
                                // "{\"a\":1}".
                                if (fnName != null && fnName.length() > 0) toolCallNames.put(index, fnName);
                            }
                            String id = tc.optString("id");
                            if (id != null && id.length() > 0) toolCallIds.put(index, id);
                            fn = tc.optJSONObject("function");
                            if (fn != null) {
                                String argsDelta = fn.optString("arguments");
                                if (argsDelta != null && argsDelta.length() > 0) {
                                    StringBuilder sb = toolCallArgs.get(index);
                                    if (sb == null) {
                                        sb = new StringBuilder();
                                        toolCallArgs.put(index, sb);
                                    }
                                    sb.append(argsDelta);
                                }
                            }
                        }
                    }
                }
            }

            // Once any name is seen, the accumulated text is not returned. Indices that have ids
            // or arguments but no name are dropped.
            if (!toolCallNames.isEmpty()) {
                JSONArray toolCallsJson = new JSONArray();
                ArrayList<ToolCall> invocations = new ArrayList<>();
                // A TreeMap orders calls by ascending index. If indices 1 then 0 arrive, the
                // output order is 0, 1.
                for (Map.Entry<Integer, String> e : new TreeMap<>(toolCallNames).entrySet()) {
                    int index = e.getKey();
                    String name = e.getValue();
                    String id = toolCallIds.get(index);
                    // A missing id becomes a synthetic one, such as "call_2" for index 2.
                    if (id == null) id = "call_" + index;
                    StringBuilder args = toolCallArgs.get(index);
                    // A call with no argument fragments gets an empty JSON object.
                    String argum = args != null ? args.toString() : "{}";
                    invocations.add(new ToolCall(id, Objects.requireNonNull(name), argum));
                    toolCallsJson.put(new JSONObject()
                            .put("id", id)
                            .put("type", "function")
                            .put("function", new JSONObject().put("name", name).put("arguments", argum)));
                }
                // Carries both the serialized tool_calls array and the parsed list built from the
                // same values.
                return new ToolInvocation(Objects.requireNonNull(toolCallsJson.toString()), invocations);
            }

            return new TextResult(text.toString());
        } catch (Exception e) {
            Log.w("ChatClient", "chat failed: " + e.getMessage());
            throw e;
        } finally {
            activeConnection = null;
            connection.disconnect();
        }
    }

    /**
     * Caps input at 4000 characters, masks bearer tokens, then masks the literal key when it has
     * at least 8 characters. The result is trimmed and cut to 300 characters.
     */
    public String redact(String text) {
        String t = StringUtils2.take(4000, text);
        t = BEARER_PATTERN.replace(t, "Bearer <redacted>");
        if (apiKey.length() >= 8) {
            t = StringUtils.replace(t, apiKey, "<redacted>");
        }
        return StringUtils2.take(300, StringUtils2.trim(t).toString());
    }
}
