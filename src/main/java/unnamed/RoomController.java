/*
 * Runs one device's side of an encrypted group chat room. It loads or creates a persistent Ed25519
 * identity, tracks membership and the host role, and exchanges JSON messages with peers through
 * RoomClient. Shared room fields are read and written under lock, and handlers copy what they need
 * out of the lock before doing crypto or network calls. The host, set in openRoom or probeHost,
 * answers Join requests with an encrypted key delivery and rebroadcasts membership frames, while
 * members accept frames and key rotations only from hostPeerId. State changes end in publishState
 * or systemMessage, which push a new RoomUiState into stateFlow.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoomController {
    public Thread worker;
    /**
     * Cleared by leave; switchHost and openRoom do nothing while it is false, so a late network
     * reply cannot pull a departed device back into a room.
     */
    public boolean online;
    /**
     * Null while no room key is held, and most handlers return early then. Its epoch is the key
     * generation: openRoom starts it at 1 and onKeyRotate moves it up by exactly one.
     */
    public RoomFrameCodec roomKey;
    /**
     * Input both to the join proof (deriveKey in sendJoin and onJoinRequest) and to the HKDF that
     * wraps the room key for delivery; sendJoin and openRoom do nothing without it.
     */
    public byte[] hostSecret;
    public boolean isHost;
    /**
     * Last frame counter handed out by nextEpoch; openRoom restarts it at the wall clock in
     * milliseconds.
     */
    public long epoch;
    /**
     * Wall-clock seconds of the last host claim in probeHost, which makes at most one claim every
     * 10 seconds.
     */
    public double lastClaimAt;
    public double lastPollAt;
    /**
     * Set by switchHost; probeHost will not switch again within 15 seconds of it.
     */
    public double lastHostSwitchAt;
    /**
     * Set only after a members frame or key rotation from the host decrypts; probeHost treats the
     * host as stale after 300 seconds without one.
     */
    public double lastHostFrameAt;
    /**
     * Seconds since the Unix epoch, set by checkHostLive, by a successful claim in probeHost and
     * by openRoom.
     */
    public double lastHostCheckAt;
    /** When this device last announced itself to the hub (s); RoomWorker paces announces by it. */
    public double lastAttempt;
    public volatile boolean stopRequested;
    public final Context appContext;
    public final RoomClient roomClient;
    public final LocalIdentity identity;
    /**
     * One ChatLog per room id, created lazily by storeFor and kept for the controller's lifetime.
     */
    public final LinkedHashMap storesByRoom;
    /**
     * Guards the room fields above and below; code takes short snapshots under it and never does
     * network work while holding it.
     */
    public final Object lock = new Object();
    public RoomState roomState;
    public String nick;
    public String roomTitle;
    public String roomId;
    public String hostPeerId;
    /**
     * Peer id to display name, in join order. The host's map is authoritative; on change it is
     * replaced by a new map, so copies taken earlier stay unchanged.
     */
    public LinkedHashMap members;
    /**
     * Cleared when this device opens a room as host.
     */
    public final ConcurrentHashMap seenNonces;
    public final HashMap peerData;
    public final MutableState stateFlow;
    public final ReadOnlyState stateView;
    /**
     * One worker thread, so queued broadcasts and leave notices run one at a time in submission
     * order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 3));

    public RoomController(Context context) {
        this.appContext = context.getApplicationContext();
        this.roomClient = new RoomClient(this.appContext);
        File file = new File(this.appContext.getFilesDir(), "room_identity.seed");
        // Held as Object because a failed read leaves a FailedResult here, which is then turned
        // back into an empty string.
        Object str = "";
        if (file.isFile()) {
            try {
                str = StringUtils2.trim(FileUtils.readText(file, TextCharsets.UTF_8)).toString();
            } catch (Throwable th) {
                str = new FailedResult(th);
            }
            if (str instanceof FailedResult) {
                str = "";
            }
        }
        // A valid seed is 32 bytes as 64 hex characters; a missing, unreadable or wrong-length
        // file yields a fresh random seed, which gives the device a new peer id.
        if (((String) str).length() != 64) {
            byte[] bArr = new byte[32];
            CryptoUtil.random.nextBytes(bArr);
            str = ByteArrays.joinToString(bArr, "", new HexFormatter((byte) 11), 30);
            try {
                // A failed write is ignored, so the next start generates yet another identity.
                FileUtils.writeText(file, str + "\n");
            } catch (Throwable unused) {
                // keep going with the unsaved seed
            }
        }
        byte[] bArr2 = new byte[32];
        // Two hex characters per byte: for i = 3 the substring is characters 6 and 7.
        for (int i = 0; i < 32; i++) {
            int i2 = i << 1;
            String substring = ((String) str).substring(i2, i2 + 2);
            Checks.checkRadix(16);
            bArr2[i] = (byte) Integer.parseInt(substring, 16);
        }
        // The seed is the Ed25519 private key; its public key becomes the device's identity.
        byte[] encoded = new Ed25519PrivateKeyParameters(bArr2, 0).generatePublicKey().getEncoded();
        // The identity keeps the seed, the raw public key, the base58 form used as the peer id
        // everywhere in this class, and a base64url form of the prefixed key passed to RoomClient
        // calls.
        this.identity = new LocalIdentity(bArr2, Objects.requireNonNull(encoded), CryptoUtil.base58Encode(encoded), CryptoUtil.encodeBase64Url(ByteArrays.concat(new byte[]{8, 1, 18, 32}, encoded)));
        this.storesByRoom = new LinkedHashMap();
        this.roomState = RoomState.LEFT;
        this.nick = "";
        this.roomTitle = "";
        this.roomId = "";
        this.hostPeerId = "";
        this.members = new LinkedHashMap();
        this.seenNonces = new ConcurrentHashMap();
        this.peerData = new HashMap();
        // Starts as a left, empty room; publishState later fills it from the fields.
        this.stateFlow = StateFactory.create(new RoomUiState(RoomState.LEFT, "", "", false, 0L, false, EmptyItems.INSTANCE, EmptyItems.INSTANCE, "", ""));
        this.stateView = new ReadOnlyState(this.stateFlow);
    }

    /**
     * Runs one pass and logs any Exception as a warning instead of propagating it; Errors still
     * escape.
     */
    public static void runPass(Function0 pass) {
        try {
            pass.invoke();
        } catch (Exception e) {
            Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
        }
    }

    /**
     * Returns a value strictly above the previous one and at least the wall clock. With epoch 1000
     * and clock 900 it returns 1001; with clock 5000 it returns 5000. Taking it under lock gives
     * concurrent callers distinct values.
     */
    public final long nextEpoch() {
        long max;
        synchronized (this.lock) {
            max = Math.max(this.epoch + 1, System.currentTimeMillis());
            this.epoch = max;
        }
        return max;
    }

    /**
     * Sends the same payload to every key of map except this device's id; the JSONObject instance
     * is shared by all entries.
     */
    public final void broadcast(JSONObject jSONObject, Map map) {
        Iterable keySet = map.keySet();
        ArrayList arrayList = new ArrayList();
        for (Object str : keySet) {
            if (!Equality.areEqual((String) str, this.identity.id)) {
                arrayList.add(str);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (Object str : arrayList) {
            arrayList2.add(new SizeEntry((String) str, jSONObject));
        }
        // When the map holds only this device, or nothing, no task is queued.
        if (arrayList2.isEmpty()) {
            return;
        }
        // The send runs on the executor, so the caller does not wait on the network.
        this.executor.execute(new TaskDispatcher(this, arrayList2, (byte) 19));
    }

    /**
     * Handles a member's Leave notice on the host. Only a host whose room id matches acts, and a
     * sender not in members removes nothing and stops here.
     */
    public final void onMemberLeft(String str, JSONObject jSONObject) throws JSONException {
        String str2;
        Map copy;
        synchronized (this.lock) {
            if (!this.isHost || !Equality.areEqual(jSONObject.optString("room_id_hex"), this.roomId)) {
                return;
            }
            str2 = (String) this.members.remove(str);
        }
        if (str2 == null) {
            return;
        }
        systemMessage(str2 + " left the room.");
        JSONObject buildMembersFrame = buildMembersFrame();
        if (buildMembersFrame != null) {
            synchronized (this.lock) {
                // Copied after the removal, so the departed peer does not receive the new
                // membership frame.
                copy = MapUtils.copyMap(this.members);
            }
            broadcast(new JSONObject().put("Members", new JSONObject().put("frame", buildMembersFrame)), copy);
        }
        publishState();
    }

    /**
     * Replaces the member map from a frame sent by the current host; frames from any other sender,
     * or arriving while no key is held, are dropped.
     */
    public final void onMembersFrame(String str, JSONObject jSONObject) throws JSONException, CryptoException {
        Object createFailure;
        JSONObject optJSONObject = jSONObject.optJSONObject("frame");
        if (optJSONObject == null) {
            return;
        }
        RoomFrameCodec roomFrameCodec;
        String currentHost;
        synchronized (this.lock) {
            roomFrameCodec = this.roomKey;
            currentHost = this.hostPeerId;
        }
        if (roomFrameCodec == null || !str.equals(currentHost)) {
            return;
        }
        // a newer generation means this device missed a rotation: ask the host again
        if (optJSONObject.optLong("epoch", 0L) > roomFrameCodec.epoch) {
            sendJoin();
            return;
        }
        // A failed decryption throws CryptoException to the caller, and lastHostFrameAt is left as
        // it was.
        String str2 = new String(roomFrameCodec.decryptFrame(optJSONObject, CryptoUtil.emptySalt), TextCharsets.UTF_8);
        this.lastHostFrameAt = System.currentTimeMillis() / 1000.0;
        try {
            createFailure = new JSONObject(str2).optJSONArray("members");
        } catch (Throwable th) {
            createFailure = new FailedResult(th);
        }
        // Malformed JSON or a missing members array ends the handler without touching members.
        if (createFailure instanceof FailedResult) {
            createFailure = null;
        }
        JSONArray jSONArray = (JSONArray) createFailure;
        if (jSONArray == null) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int length = jSONArray.length();
        for (int i3 = 0; i3 < length; i3++) {
            JSONObject optJSONObject2 = jSONArray.optJSONObject(i3);
            if (optJSONObject2 != null) {
                // optString turns a missing field into an empty string; a repeated peer keeps its
                // first position with the last name given.
                linkedHashMap.put(optJSONObject2.optString("peer"), optJSONObject2.optString("name"));
            }
        }
        synchronized (this.lock) {
            this.members = linkedHashMap;
        }
        publishState();
    }

    /**
     * Applies a key rotation on a member. Only frames from the current host are accepted, and a
     * host ignores rotations.
     */
    public final void onKeyRotate(String str, JSONObject jSONObject) throws JSONException, CryptoException {
        JSONObject optJSONObject = jSONObject.optJSONObject("frame");
        if (optJSONObject == null) {
            return;
        }
        RoomFrameCodec roomFrameCodec;
        synchronized (this.lock) {
            if (this.isHost || !str.equals(this.hostPeerId)) {
                return;
            }
            roomFrameCodec = this.roomKey;
        }
        if (roomFrameCodec == null) {
            return;
        }
        // Decrypted with CryptoUtil.emptyContext, where members frames use emptySalt.
        String str2 = new String(roomFrameCodec.decryptFrame(optJSONObject, CryptoUtil.emptyContext), TextCharsets.UTF_8);
        JSONObject jSONObject2 = new JSONObject(str2);
        long optLong = jSONObject2.optLong("next_epoch");
        String nextKey = jSONObject2.optString("next_key_b64");
        nextKey.getClass();
        byte[] decodeBase64Url = CryptoUtil.decodeBase64Url(nextKey);
        // The new generation must be exactly one more: at generation 3 only 4 is accepted. The
        // check runs before any field is changed, so a rejected frame leaves the old key in place.
        if (optLong != roomFrameCodec.epoch + 1L) {
            throw new CryptoException("rotation epoch does not follow");
        }
        // The codec is updated in place, and it is the same object held in roomKey, so every later
        // frame uses the new key.
        roomFrameCodec.epoch = optLong;
        roomFrameCodec.macKey = decodeBase64Url;
        this.lastHostFrameAt = System.currentTimeMillis() / 1000.0;
        systemMessage("The room key was rotated (generation " + roomFrameCodec.epoch + ") — the room is closed to newcomers.");
        publishState();
    }

    /**
     * Returns the cached ChatLog for a room id, creating it under the app files directory on first
     * use.
     */
    public final ChatLog storeFor(String str) {
        Map map = this.storesByRoom;
        Object obj = map.get(str);
        if (obj == null) {
            File filesDir = this.appContext.getFilesDir();
            Objects.requireNonNull(filesDir);
            obj = new ChatLog(filesDir, str);
            map.put(str, obj);
        }
        return (ChatLog) obj;
    }

    /**
     * Host side of a Join. It checks the guest's proof, records or renames the guest, wraps the
     * current room key for that guest alone and sends the delivery plus a fresh members frame.
     */
    public final void onJoinRequest(String str, JSONObject jSONObject) throws JSONException, CryptoException {
        String str2;
        RoomFrameCodec roomFrameCodec;
        byte[] bArr;
        boolean z;
        boolean z2;
        synchronized (this.lock) {
            roomFrameCodec = this.roomKey;
            bArr = this.hostSecret;
            str2 = this.roomId;
            z = this.isHost;
        }
        // The guest_id field must equal the sending peer, so a request cannot ask for a key on
        // behalf of another peer.
        if (roomFrameCodec == null || bArr == null || !z || !Equality.areEqual(jSONObject.optString("room_id_hex"), str2) || !Equality.areEqual(jSONObject.optString("guest_id"), str)) {
            return;
        }
        // after a rotation only known members get the key again
        if (roomFrameCodec.epoch > 1L) {
            synchronized (this.lock) {
                z2 = this.members.containsKey(str);
            }
            if (!z2) {
                // A newcomer after a rotation gets this PeerAction pass and no key.
                runPass(new PeerAction(this, str, (byte) 26));
                return;
            }
        }
        String optString = jSONObject.optString("guest_nonce_b64", "");
        optString.getClass();
        // The host recomputes the proof from its secret, the sender id and the guest's nonce,
        // exactly as sendJoin built it, and compares in constant time; a mismatch is dropped
        // silently.
        byte[] deriveKey = CryptoUtil.deriveKey(bArr, str, CryptoUtil.decodeBase64Url(optString));
        String optString2 = jSONObject.optString("guest_proof_b64", "");
        optString2.getClass();
        if (!MessageDigest.isEqual(deriveKey, CryptoUtil.decodeBase64Url(optString2))) {
            return;
        }
        String optString3 = jSONObject.optString("name", "");
        optString3.getClass();
        // Whitespace runs become one space, then the name is trimmed and cut to 32 characters: "
        // Ann \n Lee " becomes "Ann Lee". A blank result falls back to the first 10 characters of
        // the peer id.
        String replaceAll = Pattern.compile("\\s+").matcher(optString3).replaceAll(" ");
        replaceAll.getClass();
        String trim = StringUtils2.take(32, StringUtils2.trim(replaceAll).toString());
        if (StringUtils2.isBlank(trim)) {
            trim = StringUtils2.take(10, str);
        }
        synchronized (this.lock) {
            z2 = this.members.containsKey(str);
            // A known member is renamed here too, but only a new member produces the joined
            // message.
            this.members.put(str, trim);
        }
        if (!z2) {
            systemMessage(trim.concat(" joined the room."));
        }
        JSONObject message = new JSONObject();
        JSONObject put = new JSONObject().put("room_id_hex", str2).put("epoch", roomFrameCodec.epoch);
        byte[] hexToBytes = MathUtil.hexToBytes(str2);
        long keyEpoch = roomFrameCodec.epoch;
        byte[] bArr2 = (byte[]) roomFrameCodec.macKey;
        // Per-guest HKDF info is "gk-deliv-v2|", the 8-byte little-endian key generation and the
        // guest id, followed by "|n" for the 24-byte nonce or "|k" for the wrapping key, both
        // derived from hostSecret and the room id bytes.
        byte[] bytes2 = "gk-deliv-v2|".getBytes(TextCharsets.UTF_8);
        bytes2.getClass();
        byte[] concat = ByteArrays.concat(bytes2, CryptoUtil.longToLeBytes(keyEpoch));
        byte[] bytes3 = str.getBytes(TextCharsets.UTF_8);
        bytes3.getClass();
        byte[] concat2 = ByteArrays.concat(concat, bytes3);
        byte[] bytes4 = "|n".getBytes(TextCharsets.UTF_8);
        bytes4.getClass();
        byte[] slice = ByteArrays.copyOfRange(CryptoUtil.hkdfSha256(bArr, hexToBytes, ByteArrays.concat(concat2, bytes4)), 0, 24);
        byte[] bytes5 = "|k".getBytes(TextCharsets.UTF_8);
        bytes5.getClass();
        // The current room key is XChaCha-encrypted under that derived key and nonce, bound by a
        // context of delivLabel, room id, generation and guest id.
        String encodeBase64Url = CryptoUtil.encodeBase64Url(CryptoUtil.xChaChaEncrypt(CryptoUtil.hkdfSha256(bArr, hexToBytes, ByteArrays.concat(concat2, bytes5)), slice, CryptoUtil.buildContext(CryptoUtil.delivLabel, hexToBytes, keyEpoch, str, 0L), bArr2));
        JSONObject keyDelivery = put.put("key_ct_b64", encodeBase64Url);
        JSONArray jSONArray = new JSONArray();
        synchronized (this.lock) {
            // The delivery also carries the member list, joiner included.
            for (Map.Entry entry : (Set<Map.Entry>) this.members.entrySet()) {
                jSONArray.put(new JSONObject().put("peer", (String) entry.getKey()).put("name", (String) entry.getValue()));
            }
        }
        SizeEntry[] entries = new SizeEntry[1];
        JSONObject delivery = message.put("KeyDelivery", keyDelivery.put("members", jSONArray));
        entries[0] = new SizeEntry(str, delivery);
        // The joiner's key delivery comes first in the batch; every member but this device, the
        // joiner included, then gets the members frame.
        ArrayList arrayListOfAll = PlayerComposables.arrayListOfAll(entries);
        JSONObject buildMembersFrame = buildMembersFrame();
        if (buildMembersFrame != null) {
            synchronized (this.lock) {
                Set keySet = this.members.keySet();
                keySet.getClass();
                for (String str3 : (Set<String>) keySet) {
                    if (!Equality.areEqual(str3, this.identity.id)) {
                        arrayListOfAll.add(new SizeEntry(str3, new JSONObject().put("Members", new JSONObject().put("frame", buildMembersFrame))));
                    }
                }
            }
        }
        try {
            // Sent on the calling thread, unlike broadcast; a failed send is logged and the state
            // is still published.
            this.roomClient.send(this.identity.id, this.identity.idBase64, new RoomCallback(this, (byte) 3), arrayListOfAll);
        } catch (Exception e) {
            Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
        }
        publishState();
    }

    /**
     * Host-side check that the hub still names this device as host. A failed claim changes
     * nothing; a refused claim fetches the room and demotes this device if another peer is
     * registered. If that fetch fails, this device stays host.
     */
    public final void checkHostLive() {
        Boolean bool;
        JSONObject jSONObject;
        this.lastHostCheckAt = System.currentTimeMillis() / 1000.0;
        String str;
        synchronized (this.lock) {
            str = this.roomId;
            jSONObject = null;
        }
        try {
            RoomClient roomClient = this.roomClient;
            LocalIdentity localIdentity = this.identity;
            bool = roomClient.claimHost(str, localIdentity.id, localIdentity.idBase64, new RoomCallback(this, (byte) 11));
        } catch (Exception e) {
            ContextRestorer.logWarning("room op failed: ", e.getMessage(), "OhRoom");
            bool = null;
        }
        if (bool != null) {
            if (bool.booleanValue()) {
                return;
            }
            JSONObject fetched;
            try {
                fetched = this.roomClient.fetchRoom(str);
            } catch (Exception e2) {
                ContextRestorer.logWarning("room op failed: ", e2.getMessage(), "OhRoom");
                fetched = null;
            }
            if (fetched != null) {
                jSONObject = fetched;
            }
            if (jSONObject != null) {
                if (!Equality.areEqual(jSONObject.optString("host_peer_id"), this.identity.id)) {
                    synchronized (this.lock) {
                        this.isHost = false;
                    }
                    systemMessage("Another live host holds the room now — staying as a member.");
                }
            }
        }
    }

    /**
     * Logs the text and sets it as the UI status; it does not add a chat line.
     */
    public final void systemMessage(String str) {
        Log.i("OhRoom", str);
        MutableState stateCell = this.stateFlow;
        stateCell.set(null, RoomUiState.copy((RoomUiState) stateCell.getValue(), null, str, 767));
    }

    /**
     * Rebuilds the whole UI state from the fields; rotated is true once the key generation is
     * above 1.
     */
    public final void publishState() {
        RoomState roomState;
        String str;
        String str2;
        boolean z;
        long j;
        boolean z2;
        List list2;
        String str3;
        List emptyItems;
        // the masks are the state copy's default-argument flags; none of them resets a field here
        synchronized (this.lock) {
            roomState = this.roomState;
            str = this.nick;
            str2 = this.roomTitle;
            z = this.isHost;
            RoomFrameCodec roomFrameCodec = this.roomKey;
            long currentEpoch = roomFrameCodec != null ? roomFrameCodec.epoch : 0L;
            boolean currentRotated = (roomFrameCodec != null ? roomFrameCodec.epoch : 0L) > 1L;
            Collection values = this.members.values();
            values.getClass();
            List memberNames = CollectionOps.toList(values);
            str3 = this.roomId;
            emptyItems = EmptyItems.INSTANCE;
            // 0x180 has only bits 0x80 and 0x100 set and 0x27f has exactly those two clear, so
            // every branch in this method is skipped.
            if ((1 & 0x180) != 0) {
                roomState = RoomState.LEFT;
            }
            if ((0x180 & 2) != 0) {
                str = "";
            }
            if ((0x180 & 4) != 0) {
                str2 = "";
            }
            if ((0x180 & 8) != 0) {
                z = false;
            }
            j = (0x180 & 0x10) != 0 ? 0L : currentEpoch;
            z2 = (0x180 & 0x20) != 0 ? false : currentRotated;
            list2 = (0x180 & 0x40) != 0 ? emptyItems : memberNames;
            if ((0x180 & 0x200) != 0) {
                str3 = "";
            }
        }
        MutableState stateCell = this.stateFlow;
        // Chat and status live only in the UI state, so they are carried over from the current
        // value.
        List list = ((RoomUiState) stateCell.getValue()).chat;
        String str4 = ((RoomUiState) this.stateFlow.getValue()).status;
        if ((0x27f & 0x80) != 0) {
            list = emptyItems;
        }
        if ((0x27f & 0x100) != 0) {
            str4 = "";
        }
        stateCell.set(null, new RoomUiState(roomState, str, str2, z, j, z2, list2, list, str4, str3));
    }

    /**
     * Records a chat line: appended to the room's log file when a room is set, then added to the
     * on-screen chat list.
     */
    public final void appendChat(String str, String str2, boolean z) {
        String str3;
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            str3 = this.roomId;
        }
        // With no room id the line appears on screen only.
        if (str3.length() > 0) {
            File file = storeFor(str3).file;
            // the chat log is best effort; failures are ignored
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                String line = new JSONObject().put("ts", currentTimeMillis).put("nick", str).put("text", str2).toString() + "\n";
                Charset charset = TextCharsets.UTF_8;
                FileOutputStream stream = new FileOutputStream(file, true);
                try {
                    FileUtils.writeTo(stream, line, charset);
                } catch (Throwable th) {
                    // The stream is closed before the error is rethrown to the outer handler.
                    Closeables.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
                ArrayList lines = FileUtils.readLines(file);
                // After each append the file keeps its newest 800 lines: at 801 lines it is
                // rewritten without the first.
                if (lines.size() > 800) {
                    FileUtils.writeText(file, CollectionOps.joinToString(CollectionOps.takeLast(lines, 800), "\n", null, null, null, 62).concat("\n"));
                }
            } catch (Throwable ignored) {
            }
        }
        RoomUiState roomUiState = (RoomUiState) this.stateFlow.getValue();
        MutableState stateCell = this.stateFlow;
        // The on-screen list holds the newest 500 items.
        RoomUiState updated = RoomUiState.copy(roomUiState, CollectionOps.takeLast(CollectionOps.plus(roomUiState.chat, new ChatItem(currentTimeMillis, str, str2, z)), 500), null, 895);
        stateCell.set(null, updated);
    }

    /**
     * Member-side check of the hub's room record. With no record, or a failed fetch, it tries to
     * take the room over; with a record, it may switch to the registered host.
     */
    public final void probeHost() throws JSONException {
        String str;
        String currentHost;
        Map copy;
        Boolean bool;
        synchronized (this.lock) {
            str = this.roomId;
            currentHost = this.hostPeerId;
            copy = MapUtils.copyMap(this.members);
            bool = null;
        }
        JSONObject jSONObject;
        try {
            jSONObject = this.roomClient.fetchRoom(str);
        } catch (Exception e) {
            ContextRestorer.logWarning("room op failed: ", e.getMessage(), "OhRoom");
            jSONObject = null;
        }
        if (jSONObject == null) {
            // no host registered: try to take the room over, at most every 10 seconds
            double now = System.currentTimeMillis() / 1000.0;
            if (!(now - this.lastClaimAt < 10.0)) {
                this.lastClaimAt = now;
                try {
                    RoomClient roomClient = this.roomClient;
                    LocalIdentity localIdentity = this.identity;
                    bool = roomClient.claimHost(str, localIdentity.id, localIdentity.idBase64, new RoomCallback(this, (byte) 9));
                } catch (Exception e) {
                    ContextRestorer.logWarning("room op failed: ", e.getMessage(), "OhRoom");
                }
                // A successful claim changes only the host fields; roomKey and members are kept as
                // they are.
                if (bool != null && bool.booleanValue()) {
                    synchronized (this.lock) {
                        this.isHost = true;
                        this.hostPeerId = this.identity.id;
                        this.lastHostCheckAt = System.currentTimeMillis() / 1000.0;
                    }
                    systemMessage("The host left — this device keeps the room open.");
                }
            }
        } else {
            String hostId = jSONObject.optString("host_peer_id", "");
            double now = System.currentTimeMillis() / 1000.0;
            // Switches if the registered host differs from the current one, is not a member, or
            // has sent no frame for 300 seconds, but never within 15 seconds of the last switch.
            // Example: last frame 400 s ago, last switch 20 s ago, so Join is sent again even to
            // the same host.
            if ((!Equality.areEqual(hostId, currentHost) || !copy.containsKey(hostId) || !(now - this.lastHostFrameAt < 300.0)) && !(now - this.lastHostSwitchAt < 15.0)) {
                hostId.getClass();
                switchHost(hostId);
            }
        }
    }

    /**
     * Returns the encrypted member list for the current key, or null without one; each frame takes
     * a new counter from nextEpoch.
     */
    public final JSONObject buildMembersFrame() throws JSONException {
        RoomFrameCodec roomFrameCodec;
        synchronized (this.lock) {
            roomFrameCodec = this.roomKey;
        }
        if (roomFrameCodec == null) {
            return null;
        }
        long nextEpoch = nextEpoch();
        byte[] bytes;
        synchronized (this.lock) {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) this.members.entrySet()) {
                jSONArray.put(new JSONObject().put("peer", (String) entry.getKey()).put("name", (String) entry.getValue()));
            }
            // The plaintext is {"members":[{"peer":…,"name":…}]}, the shape onMembersFrame and
            // onJoinRequest also use.
            String jSONObject2 = jSONObject.put("members", jSONArray).toString();
            jSONObject2.getClass();
            bytes = jSONObject2.getBytes(TextCharsets.UTF_8);
            bytes.getClass();
        }
        return roomFrameCodec.encryptFrame(this.identity.id, nextEpoch, CryptoUtil.emptySalt, bytes);
    }

    /**
     * Ignored when offline or after leaving; otherwise demotes this device, records the new host
     * and sends it a Join.
     */
    public final void switchHost(String str) throws JSONException {
        synchronized (this.lock) {
            if (!this.online || this.roomState == RoomState.LEFT) {
                return;
            }
            this.isHost = false;
            this.hostPeerId = str;
            this.lastHostSwitchAt = System.currentTimeMillis() / 1000.0;
        }
        sendJoin();
    }

    /**
     * Asks the current host for the room key. It needs a room id, the host secret and a host; a
     * fresh 16-byte nonce makes each proof different.
     */
    public final void sendJoin() throws JSONException {
        byte[] bArr;
        String str;
        CharSequence charSequence;
        String str2;
        synchronized (this.lock) {
            str = this.roomId;
            bArr = this.hostSecret;
            charSequence = this.hostPeerId;
            str2 = this.nick;
        }
        if (str.length() == 0 || bArr == null || charSequence.length() == 0) {
            return;
        }
        byte[] bArr2 = new byte[16];
        CryptoUtil.random.nextBytes(bArr2);
        JSONObject put = new JSONObject().put("Join", new JSONObject().put("room_id_hex", str).put("guest_id", this.identity.id).put("guest_nonce_b64", CryptoUtil.encodeBase64Url(bArr2)).put("guest_proof_b64", CryptoUtil.encodeBase64Url(CryptoUtil.deriveKey(bArr, this.identity.id, bArr2))).put("name", str2));
        try {
            // Sent on the calling thread to the host only; failures are logged, not thrown.
            this.roomClient.send(this.identity.id, this.identity.idBase64, new RoomCallback(this, (byte) 2), PlayerComposables.singletonList(new SizeEntry(charSequence, put)));
        } catch (Exception e) {
            Log.w("OhRoom", "room pass failed: " + e.getMessage(), e);
        }
    }

    /**
     * Returns false for blank text or without a room key, otherwise true after queueing the
     * broadcast. The trimmed text is shown locally as this device's own message before it is sent.
     */
    public final boolean sendChat(String str) {
        try {
            Map copyMap;
            RoomFrameCodec roomFrameCodec;
            str.getClass();
            String obj = StringUtils2.trim(str).toString();
            if (obj.length() == 0) {
                return false;
            }
            synchronized (this.lock) {
                roomFrameCodec = this.roomKey;
                if (roomFrameCodec == null) {
                    return false;
                }
                copyMap = MapUtils.copyMap(this.members);
            }
            long nextEpoch = nextEpoch();
            String str2 = this.identity.id;
            // Chat frames use emptyBytes where members frames use emptySalt.
            byte[] bArr = CryptoUtil.emptyBytes;
            byte[] bytes = obj.getBytes(TextCharsets.UTF_8);
            bytes.getClass();
            JSONObject encryptFrame = roomFrameCodec.encryptFrame(str2, nextEpoch, bArr, bytes);
            appendChat(this.nick, obj, true);
            broadcast(new JSONObject().put("Chat", new JSONObject().put("frame", encryptFrame)), copyMap);
            return true;
        } catch (Throwable th) {
            // Checked JSON or crypto errors are rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Resets every room field in one locked step, queues a Leave notice to the previous members if
     * a key was held, and shows str as status when it is not null.
     */
    public final void leave(String str) {
        try {
            Ref previousMembers = new Ref();
            String str2;
            boolean z;
            synchronized (this.lock) {
                z = this.roomKey != null;
                previousMembers.value = MapUtils.copyMap(this.members);
                str2 = this.roomId;
                this.online = false;
                this.roomState = RoomState.LEFT;
                this.roomKey = null;
                this.members = new LinkedHashMap();
                this.isHost = false;
                this.hostPeerId = "";
                this.hostSecret = null;
                this.roomId = "";
            }
            if (z) {
                JSONObject put = new JSONObject().put("Leave", new JSONObject().put("room_id_hex", str2));
                // The notice goes to the member copy taken before the reset, since members is
                // already empty.
                this.executor.execute(new DispatchTask(this, previousMembers, put, (byte) 8));
            }
            if (str != null) {
                systemMessage(str);
            }
            publishState();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Tries to become host of the current room. If the claim fails outright, nothing happens. When
     * the claim is refused and z is false, the hub record decides: another registered host means
     * switching to it, a failed fetch means giving up, and this device's own id means going on as
     * host.
     */
    public final void openRoom(boolean z) throws JSONException {
        byte[] bArr;
        String str;
        String str2;
        synchronized (this.lock) {
            str = this.roomId;
            bArr = this.hostSecret;
            str2 = this.nick;
        }
        if (str.length() == 0 || bArr == null) {
            return;
        }
        JSONObject jSONObject = null;
        Boolean bool;
        try {
            bool = this.roomClient.claimHost(str, this.identity.id, this.identity.idBase64, new RoomCallback(this, (byte) 1));
        } catch (Exception e) {
            ContextRestorer.logWarning("room op failed: ", e.getMessage(), "OhRoom");
            bool = null;
        }
        if (bool == null) {
            return;
        }
        if (!bool.booleanValue() && !z) {
            JSONObject fetched;
            try {
                fetched = this.roomClient.fetchRoom(str);
            } catch (Exception e2) {
                ContextRestorer.logWarning("room op failed: ", e2.getMessage(), "OhRoom");
                fetched = null;
            }
            if (fetched != null) {
                jSONObject = fetched;
            }
            if (jSONObject == null) {
                return;
            }
            if (!Equality.areEqual(jSONObject.optString("host_peer_id"), this.identity.id)) {
                String hostId = jSONObject.optString("host_peer_id", "");
                hostId.getClass();
                switchHost(hostId);
                return;
            }
        }
        synchronized (this.lock) {
            // Checked again because the network calls ran outside the lock and leave may have run
            // meanwhile.
            if (!this.online || this.roomState == RoomState.LEFT) {
                return;
            }
            this.isHost = true;
            this.hostPeerId = this.identity.id;
            byte[] hexToBytes = MathUtil.hexToBytes(str);
            byte[] bArr2 = new byte[32];
            CryptoUtil.random.nextBytes(bArr2);
            // A fresh random 32-byte room key at generation 1, bound to the room id bytes.
            this.roomKey = new RoomFrameCodec(hexToBytes, 1L, bArr2);
            SizeEntry[] entries = new SizeEntry[1];
            String str3 = this.identity.id;
            // The member map restarts with only this device under its own nick.
            entries[0] = new SizeEntry(str3, str2);
            int capacity = MapUtils.mapCapacity(1);
            LinkedHashMap map = new LinkedHashMap(capacity);
            MapUtils.putPairs(map, entries);
            this.members = map;
            this.epoch = System.currentTimeMillis();
            this.seenNonces.clear();
            this.roomState = RoomState.ACTIVE;
            this.lastHostCheckAt = System.currentTimeMillis() / 1000.0;
        }
        systemMessage("You opened the room — you are the host.");
        publishState();
    }

    // rethrows checked JSON and crypto errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
