package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP client of the room hub. The hub only relays: it hands out the shared key (/api/gk), keeps
 * the host record of each room id and queues envelopes per peer. Room contents stay end-to-end
 * encrypted; the hub sees peer ids and sizes.
 *
 * Signed calls carry X-Peer-Id, X-Peer-Key (the credential, when the caller has it), X-Ts and
 * X-Sig: the signer's Ed25519 signature over "METHOD\nPATH\nTS\nBODY", base64url.
 *
 * The hub's base URL is the setting "room_hub_url", read at each call; unset, there is no hub.
 */
public final class RoomClient {
    public final ContentStore settings;
    /** (version, 32-byte hub key, fetch time in ms) of the last /api/gk answer. */
    public volatile kotlin.Triple cachedKey;

    public RoomClient(android.content.Context context) {
        this.settings = new ContentStore(context);
    }

    /** GET path with the given headers: the JSON answer, or null for 404. Other failures throw. */
    public static JSONObject getJson(RoomClient client, String path, Map headers, int mask) throws RoomException {
        return client.request("GET", path, null, headers, null, null, null);
    }

    /** Registers this peer (id and credential) with the hub; the hub answers 429 when called too often. */
    public void announce(String peerId, String credential, Function1 signer) throws RoomException {
        request("POST", "/api/announce", new JSONObject(), null, peerId, credential, signer);
    }

    /**
     * Asks to be the host of roomId. True when the hub records this peer as host (the room had no
     * live host, or it already was), false when another live host holds it.
     */
    public Boolean claimHost(String roomId, String peerId, String credential, Function1 signer) throws RoomException {
        JSONObject answer = request("POST", "/api/rooms/" + roomId + "/claim", new JSONObject(), null, peerId, credential, signer);
        return answer != null && answer.optBoolean("claimed", false);
    }

    /** The hub's record of roomId ({"room_id_hex", "host_peer_id"}), or null when it has none. */
    public JSONObject fetchRoom(String roomId) throws RoomException {
        return request("GET", "/api/rooms/" + roomId, null, null, null, null, null);
    }

    /** Queues each (peer id, envelope) pair for its peer. */
    public void send(String peerId, String credential, Function1 signer, List messages) throws RoomException {
        try {
            JSONArray out = new JSONArray();
            for (Object item : messages) {
                SizeEntry pair = (SizeEntry) item;
                out.put(new JSONObject().put("to", String.valueOf(pair.first)).put("env_json", pair.second.toString()));
            }
            request("POST", "/api/send", new JSONObject().put("messages", out), null, peerId, credential, signer);
        } catch (JSONException e) {
            throw new RoomException(e.getMessage());
        }
    }

    /** Takes every message queued for this peer: objects with "from" (the sender) and "env_json". */
    public List drainMessages(String peerId, Function1 signer) throws RoomException {
        JSONObject answer = request("POST", "/api/drain", new JSONObject(), null, peerId, null, signer);
        ArrayList result = new ArrayList();
        JSONArray messages = answer != null ? answer.optJSONArray("messages") : null;
        if (messages != null) {
            for (int i = 0; i < messages.length(); i++) {
                JSONObject message = messages.optJSONObject(i);
                if (message != null) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    private JSONObject request(String method, String path, JSONObject body, Map headers, String peerId, String credential, Function1 signer) throws RoomException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(StringUtils2.trimEnd(this.settings.get("room_hub_url"), '/') + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            connection.setRequestProperty("Accept", "application/json");
            if (headers != null) {
                for (Iterator it = headers.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry header = (Map.Entry) it.next();
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            String text = body != null ? body.toString() : "";
            if (signer != null) {
                String ts = Long.toString(System.currentTimeMillis() / 1000L);
                byte[] signed = (method + "\n" + path + "\n" + ts + "\n" + text).getBytes(StandardCharsets.UTF_8);
                connection.setRequestProperty("X-Peer-Id", peerId);
                if (credential != null) {
                    connection.setRequestProperty("X-Peer-Key", credential);
                }
                connection.setRequestProperty("X-Ts", ts);
                connection.setRequestProperty("X-Sig", CryptoUtil.encodeBase64Url((byte[]) signer.invoke(signed)));
            }
            if (body != null) {
                byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream os = connection.getOutputStream()) {
                    os.write(bytes);
                }
            }
            int status = connection.getResponseCode();
            if (status == 404) {
                return null;
            }
            InputStream in = status / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in != null ? readAll(in) : "";
            if (status / 100 != 2) {
                throw new RoomException("HTTP " + status + ": " + StringUtils2.take(200, answer));
            }
            return answer.trim().length() == 0 ? new JSONObject() : new JSONObject(answer);
        } catch (IOException | JSONException e) {
            throw new RoomException(method + " " + path + " failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
