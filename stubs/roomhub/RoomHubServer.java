// Stand-in for the room hub server (not in the commit, can't be had): a small working hub on 127.0.0.1 that RoomClient talks to, for tests and the start run.
package roomhub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The protocol RoomClient speaks:
 * GET /api/gk -> {"gk_b64", "version"}: the hub's 32-byte key, from which clients derive room secrets.
 * POST /api/announce (signed, with X-Peer-Key) -> {"ok": true}; 429 if the peer announced under 30 s ago.
 * POST /api/rooms/ID/claim (signed) -> {"claimed": bool}: granted when the room has no host, the
 *   caller already is host, or the host was not seen for HOST_TIMEOUT_S.
 * GET /api/rooms/ID -> {"room_id_hex", "host_peer_id"} or 404.
 * POST /api/send (signed) {"messages": [{"to", "env_json"}]} -> {"queued": n}.
 * POST /api/drain (signed) -> {"messages": [{"from", "env_json"}]}, emptying the caller's queue.
 * Signed calls carry X-Peer-Id, X-Ts, X-Sig (Ed25519 over "METHOD\nPATH\nTS\nBODY", base64url) and,
 * until the hub knows the peer, X-Peer-Key: base64url of 08 01 12 20 + the public key, bound to the
 * peer id on first sight. Timestamps more than 300 s off are refused.
 */
public final class RoomHubServer {
    public static final long HOST_TIMEOUT_S = 90;

    private final HttpServer server;
    private final byte[] hubKey = new byte[32];
    private final Map<String, byte[]> peerKeys = new HashMap<>();
    private final Map<String, Long> lastSeen = new HashMap<>();
    private final Map<String, Long> lastAnnounce = new HashMap<>();
    private final Map<String, String> roomHosts = new HashMap<>();
    private final Map<String, List<JSONObject>> queues = new HashMap<>();

    private RoomHubServer(int port) throws IOException {
        new SecureRandom().nextBytes(hubKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a hub on 127.0.0.1:port (0 picks a free port). */
    public static RoomHubServer start(int port) throws IOException {
        RoomHubServer hub = new RoomHubServer(port);
        hub.server.start();
        return hub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to give RoomClient. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RoomHubServer hub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("room hub on " + hub.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = readAll(exchange.getRequestBody());
            if (method.equals("GET") && path.equals("/api/gk")) {
                reply(exchange, 200, new JSONObject().put("gk_b64", b64(hubKey)).put("version", "1"));
                return;
            }
            if (method.equals("GET") && path.startsWith("/api/rooms/")) {
                String roomId = path.substring("/api/rooms/".length());
                String host;
                synchronized (this) {
                    host = roomHosts.get(roomId);
                }
                if (host == null) {
                    reply(exchange, 404, new JSONObject().put("error", "no such room"));
                } else {
                    reply(exchange, 200, new JSONObject().put("room_id_hex", roomId).put("host_peer_id", host));
                }
                return;
            }
            if (!method.equals("POST")) {
                reply(exchange, 404, new JSONObject().put("error", "not found"));
                return;
            }
            String peer = verify(exchange, method, path, body);
            if (peer == null) {
                reply(exchange, 401, new JSONObject().put("error", "bad signature"));
                return;
            }
            long now = System.currentTimeMillis() / 1000L;
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            synchronized (this) {
                lastSeen.put(peer, now);
                if (path.equals("/api/announce")) {
                    Long last = lastAnnounce.get(peer);
                    if (last != null && now - last < 30) {
                        reply(exchange, 429, new JSONObject().put("error", "announce rate limited"));
                        return;
                    }
                    lastAnnounce.put(peer, now);
                    reply(exchange, 200, new JSONObject().put("ok", true));
                } else if (path.startsWith("/api/rooms/") && path.endsWith("/claim")) {
                    String roomId = path.substring("/api/rooms/".length(), path.length() - "/claim".length());
                    String host = roomHosts.get(roomId);
                    Long hostSeen = host != null ? lastSeen.get(host) : null;
                    boolean claimed = host == null || host.equals(peer) || hostSeen == null || now - hostSeen > HOST_TIMEOUT_S;
                    if (claimed) {
                        roomHosts.put(roomId, peer);
                    }
                    reply(exchange, 200, new JSONObject().put("claimed", claimed));
                } else if (path.equals("/api/send")) {
                    JSONArray messages = request.optJSONArray("messages");
                    int queued = 0;
                    for (int i = 0; messages != null && i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        queues.computeIfAbsent(m.getString("to"), k -> new ArrayList<>())
                                .add(new JSONObject().put("from", peer).put("env_json", m.getString("env_json")));
                        queued++;
                    }
                    reply(exchange, 200, new JSONObject().put("queued", queued));
                } else if (path.equals("/api/drain")) {
                    List<JSONObject> queue = queues.remove(peer);
                    reply(exchange, 200, new JSONObject().put("messages", new JSONArray(queue != null ? queue : new ArrayList<>())));
                } else {
                    reply(exchange, 404, new JSONObject().put("error", "not found"));
                }
            }
        } catch (Exception e) {
            byte[] bytes = ("{\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    /** The verified peer id of a signed request, or null. */
    private String verify(HttpExchange exchange, String method, String path, String body) {
        String peer = exchange.getRequestHeaders().getFirst("X-Peer-Id");
        String ts = exchange.getRequestHeaders().getFirst("X-Ts");
        String sig = exchange.getRequestHeaders().getFirst("X-Sig");
        String credential = exchange.getRequestHeaders().getFirst("X-Peer-Key");
        if (peer == null || ts == null || sig == null) {
            return null;
        }
        if (Math.abs(System.currentTimeMillis() / 1000L - Long.parseLong(ts)) > 300) {
            return null;
        }
        byte[] key;
        synchronized (this) {
            key = peerKeys.get(peer);
        }
        if (credential != null) {
            byte[] encoded = Base64.getUrlDecoder().decode(credential);
            if (encoded.length != 36 || encoded[0] != 8 || encoded[1] != 1 || encoded[2] != 18 || encoded[3] != 32) {
                return null;
            }
            byte[] offered = java.util.Arrays.copyOfRange(encoded, 4, 36);
            // The first key seen for a peer id is bound to it; a different key later is refused.
            if (key != null && !java.util.Arrays.equals(key, offered)) {
                return null;
            }
            key = offered;
        }
        if (key == null) {
            return null;
        }
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(false, new Ed25519PublicKeyParameters(key, 0));
        byte[] message = (method + "\n" + path + "\n" + ts + "\n" + body).getBytes(StandardCharsets.UTF_8);
        signer.update(message, 0, message.length);
        if (!signer.verifySignature(Base64.getUrlDecoder().decode(sig))) {
            return null;
        }
        synchronized (this) {
            peerKeys.put(peer, key);
        }
        return peer;
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
