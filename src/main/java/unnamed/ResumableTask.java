/*
 * Runs one of about twenty unrelated small actions chosen by a label byte, so a single Thunk type
 * can stand in for many deferred calls. Each constructor stores up to three captured objects in
 * the first, second and third slots, and resume() casts them to the types its label expects. The
 * actions cover torrent and download queueing, the browser media path, file opening, conversation
 * renaming, scroll and bring-into-view handling, composition bookkeeping, text segmenting and
 * several encrypted room operations. Label 18 hands a decoded room message to handleMessage, which
 * checks and installs group keys, decrypts chat frames and passes control messages on to the
 * RoomController.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The label fixes what the three slots hold; a slot's cast only matches when the constructor used
 * for that label placed the objects in the expected order.
 */
public final class ResumableTask implements Thunk {
    /**
     * Values 0 to 20 pick a case in resume(); any other value falls into the default branch, which
     * treats the slots as a torrent repository, a key and a list.
     */
    public final byte label;
    /**
     * The slots are untyped; for example label 18 expects the sender id in second, the
     * RoomController in first and the message JSON in third.
     */
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Places the objects where case 10 reads them: the repository in first, the share context in
     * second and the item in third.
     */
    public ResumableTask(ShareContext shareContext, TorrentRepository torrentRepository, DownloadItem downloadItem) {
        this.label = 10;
        this.second = shareContext;
        this.first = torrentRepository;
        this.third = downloadItem;
    }

    /**
     * Handles only the first top-level key found, checked in this order: KeyDelivery, Chat,
     * Members, Rotate, Join, Leave, Error. A message with none of these keys does nothing. The
     * return value is always UnitValue, and JSON, crypto, hex and decryption errors leave this
     * method and reach resume().
     */
    private final Object handleMessage() throws JSONException, CryptoException {
        RoomController roomController = (RoomController) this.first;
        String senderId = (String) this.second;
        JSONObject message = (JSONObject) this.third;
        // A key delivery runs in three stages: it checks the sender and epoch under the lock,
        // derives and decrypts the group key without holding the lock, then takes the lock again
        // to install the key.
        if (message.has("KeyDelivery")) {
            JSONObject delivery = message.optJSONObject("KeyDelivery");
            // optJSONObject gives null when the value is not an object, so a malformed delivery is
            // dropped without any error.
            if (delivery == null) {
                return UnitValue.INSTANCE;
            }
            byte[] hostSecret;
            String roomIdHex;
            long epoch;
            synchronized (roomController.lock) {
                // Only a non-host member accepts deliveries, and only from the peer recorded as
                // host; every other combination is logged and dropped.
                if (!roomController.isHost && senderId.equals(roomController.hostPeerId)) {
                    // A delivery for another room is dropped, and only the first 8 characters of
                    // each room id are logged.
                    if (!Equality.areEqual(delivery.optString("room_id_hex"), roomController.roomId)) {
                        String deliveredRoomId = delivery.optString("room_id_hex");
                        Log.w("OhRoom", "kd drop: room " + StringOps.take(8, deliveredRoomId) + " != "
                                + StringOps.take(8, roomController.roomId));
                        return UnitValue.INSTANCE;
                    }
                    // A missing or non-numeric epoch reads as -1, so the check below rejects it
                    // along with 0.
                    epoch = delivery.optLong("epoch", -1L);
                    if (epoch < 1L) {
                        return UnitValue.INSTANCE;
                    }
                    RoomFrameCodec currentKey = roomController.roomKey;
                    // Keys for an older epoch than the one in use are ignored
                    if (currentKey != null && epoch < currentKey.epoch) {
                        return UnitValue.INSTANCE;
                    }
                    // The secret and room id are copied into locals so the key derivation below
                    // can run without holding the lock.
                    hostSecret = roomController.hostSecret;
                    roomIdHex = roomController.roomId;
                } else {
                    Log.w("OhRoom",
                            "kd drop: isHost=" + roomController.isHost + " sender=" + StringOps.take(10, senderId)
                            + " hostId=" + StringOps.take(10, roomController.hostPeerId));
                    return UnitValue.INSTANCE;
                }
            }
            if (hostSecret == null) {
                return UnitValue.INSTANCE;
            }
            // Decodes the hex room id two characters per byte; for example "0aff" becomes {0x0a,
            // (byte) 0xff}. With an odd length the last character is ignored, and a non-hex pair
            // makes parseInt throw out of the method.
            int roomIdLength = roomIdHex.length() / 2;
            byte[] roomIdBytes = new byte[roomIdLength];
            for (int i = 0; i < roomIdLength; i++) {
                int offset = i << 1;
                roomIdBytes[i] = (byte) Integer.parseInt(roomIdHex.substring(offset, offset + 2), 16);
            }
            String selfId = roomController.identity.id;
            byte[] ciphertext = CryptoUtil.decodeBase64Url(delivery.optString("key_ct_b64", ""));
            Charset charset = TextCharsets.UTF_8;
            // The info bytes join "gk-deliv-v2|", the epoch as encoded by
            // CryptoUtil.longToLeBytes, and this peer's own id, so the derived key depends on both
            // the epoch and the recipient.
            byte[] prefix = ByteArrays.concat("gk-deliv-v2|".getBytes(charset), CryptoUtil.longToLeBytes(epoch));
            byte[] info = ByteArrays.concat(prefix, selfId.getBytes(charset));
            // The nonce is the first 24 bytes of an HKDF-SHA256 output over the host secret and
            // room id bytes, with "|n" appended to the info; 24 bytes is the XChaCha nonce length.
            byte[] nonce = ByteArrays.copyOfRange(
                    CryptoUtil.hkdfSha256(hostSecret, roomIdBytes, ByteArrays.concat(info, "|n".getBytes(charset))), 0, 24);
            // The key is derived the same way but with "|k" appended, so the nonce and key are
            // separate. The context built from the delivery label, room id, epoch, own id and 0 is
            // also passed to the decryption. If any step throws, no controller state has been
            // changed yet.
            byte[] groupKey = CryptoUtil.xChaChaDecrypt(
                    CryptoUtil.hkdfSha256(hostSecret, roomIdBytes, ByteArrays.concat(info, "|k".getBytes(charset))), nonce,
                    CryptoUtil.buildContext(CryptoUtil.delivLabel, roomIdBytes, epoch, selfId, 0L), ciphertext);
            // The LinkedHashMap keeps the array order. If a peer appears twice, its first position
            // stays and its last name wins. An entry without "peer" is stored under optString's
            // default key.
            LinkedHashMap<String, String> members = new LinkedHashMap<>();
            JSONArray memberArray = delivery.optJSONArray("members");
            if (memberArray == null) {
                memberArray = new JSONArray();
            }
            int memberCount = memberArray.length();
            for (int i = 0; i < memberCount; i++) {
                JSONObject member = memberArray.optJSONObject(i);
                if (member != null) {
                    members.put(member.optString("peer"), member.optString("name"));
                }
            }
            boolean joined;
            // Online status and room state are checked again because the lock was released during
            // decryption, and a leave or disconnect may have happened in between.
            synchronized (roomController.lock) {
                if (!roomController.online) {
                    return UnitValue.INSTANCE;
                }
                RoomState state = roomController.roomState;
                if (state == RoomState.LEFT) {
                    return UnitValue.INSTANCE;
                }
                // joined is true only when the key completes a pending join; from ACTIVE the
                // delivery is a re-key and only republishes the state.
                joined = state == RoomState.CONNECTING;
                // Decodes the same hex string again, so keyRoomId holds the same bytes as
                // roomIdBytes.
                int keyRoomIdLength = roomIdHex.length() / 2;
                byte[] keyRoomId = new byte[keyRoomIdLength];
                for (int i = 0; i < keyRoomIdLength; i++) {
                    int offset = i << 1;
                    keyRoomId[i] = (byte) Integer.parseInt(roomIdHex.substring(offset, offset + 2), 16);
                }
                roomController.roomKey = new RoomFrameCodec(keyRoomId, epoch, groupKey);
                roomController.members = members;
                // The controller's epoch field is set to the wall-clock time in milliseconds; the
                // key epoch itself lives in the new RoomFrameCodec.
                roomController.epoch = System.currentTimeMillis();
                // Each sender's last sequence number is cleared whenever a key is installed, so
                // the replay check in the Chat branch starts again from zero.
                roomController.seenNonces.clear();
                // The last host-frame time is kept in seconds as a double, matching the update in
                // the Chat branch.
                roomController.lastHostFrameAt = System.currentTimeMillis() / 1000.0;
                roomController.roomState = RoomState.ACTIVE;
            }
            if (joined) {
                roomController.systemMessage("You joined the room.");
                ChatLog chatLog = roomController.storeFor(roomIdHex);
                Object read;
                try {
                    // If the room's chat log cannot be read, the join continues with empty
                    // history.
                    read = FileUtils.readLines(chatLog.file);
                } catch (Throwable e) {
                    read = Collections.emptyList();
                }
                List lines = (List) read;
                ArrayList<ChatItem> history = new ArrayList<>();
                // Only the last 200 stored lines are loaded; lines that are not valid JSON are
                // skipped, and each restored item gets false as its final flag, the same value
                // appendChat receives for received messages.
                for (String line : (Iterable<String>) CollectionOps.takeLast(lines, 200)) {
                    JSONObject entry;
                    try {
                        entry = new JSONObject(line);
                    } catch (Throwable e) {
                        continue;
                    }
                    history.add(new ChatItem(entry.optLong("ts"), entry.optString("nick"), entry.optString("text"), false));
                }
                MutableState uiState = roomController.stateFlow;
                // Publishes a copy of the current UI state that carries the restored history.
                uiState.setValue(null, RoomUiState.copy((RoomUiState) uiState.getValue(), history, null, 895));
            } else {
                roomController.publishState();
            }
        } else if (message.has("Chat")) {
            JSONObject chat = message.optJSONObject("Chat");
            if (chat != null) {
                JSONObject frame = chat.optJSONObject("frame");
                if (frame != null) {
                    RoomFrameCodec roomKey;
                    String hostPeerId;
                    // The key and host id are read together under the lock so that the frame is
                    // checked against one consistent state.
                    synchronized (roomController.lock) {
                        roomKey = roomController.roomKey;
                        hostPeerId = roomController.hostPeerId;
                    }
                    if (roomKey != null) {
                        // A missing epoch reads as 0; any epoch not newer than the codec's own
                        // goes to decryption, and a newer one only triggers a new join.
                        if (frame.optLong("epoch", 0L) > roomKey.epoch) {
                            // A newer epoch than ours means we missed a key; ask to join again
                            roomController.sendJoin();
                        } else {
                            // The frame is decrypted with empty associated data; a failure throws
                            // out of handleMessage before the sender's sequence number is touched.
                            byte[] plain = roomKey.decryptFrame(frame, CryptoUtil.emptyBytes);
                            String text = new String(plain, TextCharsets.UTF_8);
                            // The host's liveness time is refreshed by any frame that decrypts,
                            // even one the sequence check then drops as a replay.
                            if (senderId.equals(hostPeerId)) {
                                roomController.lastHostFrameAt = System.currentTimeMillis() / 1000.0;
                            }
                            String frameSender = frame.optString("sender", "");
                            long seq = frame.optLong("seq", 0L);
                            Long lastSeq = (Long) roomController.seenNonces.get(frameSender);
                            // Frames with a sequence number not above the last seen one are replays
                            if (seq > (lastSeq != null ? lastSeq.longValue() : 0L)) {
                                roomController.seenNonces.put(frameSender, seq);
                                String displayName;
                                synchronized (roomController.lock) {
                                    displayName = (String) roomController.members.get(frameSender);
                                }
                                // A sender missing from the member list is shown by the first 10
                                // characters of its id.
                                if (displayName == null) {
                                    displayName = StringOps.take(10, frameSender);
                                }
                                roomController.appendChat(displayName, text, false);
                            }
                        }
                    }
                }
            }
        } else if (message.has("Members")) {
            JSONObject members = message.optJSONObject("Members");
            if (members != null) {
                // Members, Rotate, Join and Leave are passed to the controller along with the
                // sender id, which the controller can check itself.
                roomController.onMembersFrame(senderId, members);
            }
        } else if (message.has("Rotate")) {
            JSONObject rotate = message.optJSONObject("Rotate");
            if (rotate != null) {
                roomController.onKeyRotate(senderId, rotate);
            }
        } else if (message.has("Join")) {
            JSONObject join = message.optJSONObject("Join");
            if (join != null) {
                roomController.onJoinRequest(senderId, join);
            }
        } else if (message.has("Leave")) {
            JSONObject leave = message.optJSONObject("Leave");
            if (leave != null) {
                roomController.onMemberLeft(senderId, leave);
            }
        } else if (message.has("Error")) {
            JSONObject error = message.optJSONObject("Error");
            String errorText;
            // A missing Error object and an empty message both end as an empty string, which posts
            // no system message.
            if (error != null) {
                errorText = error.optString("message", "");
            } else {
                errorText = null;
            }
            if (errorText == null) {
                errorText = "";
            }
            if (errorText.length() > 0) {
                roomController.systemMessage(errorText);
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object resume() {
        try {
            switch (this.label) {
                case 0: {
                    TorrentRepository torrentRepository = (TorrentRepository) this.first;
                    // Both state values are read when resume() runs, not when the task is built.
                    String string2 = (String) ((StateHolder) this.second).getValue();
                    String string3 = (String) ((StateHolder) this.third).getValue();
                    torrentRepository.launchAdd(new AddTask(torrentRepository, string2, string3, null));
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    AppUpdater appUpdater = (AppUpdater) this.second;
                    AvailabilityInfo availabilityInfo = (AvailabilityInfo) this.third;
                    TorrentRepository torrentRepository = (TorrentRepository) this.first;
                    String magnet = availabilityInfo.magnet;
                    // The magnet link is queued with a PendingTask labelled 9, and the updater is
                    // cancelled only after the launch call returns.
                    torrentRepository.launchAdd(new PendingTask(torrentRepository, magnet, null, (byte) 9));
                    Unit unitValue = UnitValue.INSTANCE;
                    appUpdater.cancel();
                    return unitValue;
                }
                case 2: {
                    BookmarkPersistence bookmarkPersistence = (BookmarkPersistence) this.first;
                    RequestBuilder requestBuilder = (RequestBuilder) this.second;
                    Counter counter = (Counter) this.third;
                    // The persistence handle is released before the in-flight count is adjusted.
                    bookmarkPersistence.release();
                    AtomicInteger inFlight = (AtomicCounter) requestBuilder.inFlight;
                    int generation = counter.generation;
                    int current;
                    // The generation is kept in four bits starting at bit 27; only a matching one is decremented
                    do {
                        current = inFlight.get();
                    } while (!inFlight.compareAndSet(current, (current >>> 27 & 0xf) == generation ? current - 1 : current));
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    BringIntoViewHost host = (BringIntoViewHost) this.first;
                    Bounds bounds = BringIntoViewHost.targetBounds(host, (MeasuredNode) this.second,
                            (ActionRunner) this.third);
                    Object result = null;
                    // No target bounds gives a null result.
                    if (bounds != null) {
                        ScrollHost scrollHost = host.scrollHost;
                        // A viewport size still at -1 means layout has not placed the parents yet,
                        // so the request is reported as an illegal state.
                        if (PackedValues.equal(scrollHost.viewportSize, -1L)) {
                            Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        result = bounds.translate(
                                scrollHost.relocationOffset(bounds, scrollHost.containerSize(), 0L) ^ 0x8000000080000000L);
                    }
                    return result;
                }
                case 4: {
                    BrowserController browserController = (BrowserController) this.first;
                    String str3 = (String) this.second;
                    Thunk onDone = (Thunk) this.third;
                    // The callback runs only after navigate returns; if navigate throws, it is
                    // skipped.
                    browserController.navigate(str3);
                    onDone.resume();
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    BrowserController browserController = (BrowserController) this.first;
                    MediaCandidate mediaCandidate = (MediaCandidate) this.second;
                    String url = mediaCandidate.url;
                    Thunk onDone = (Thunk) this.third;
                    MessageFlow dispatcher2 = browserController.app.messages;
                    String pageUrl = mediaCandidate.pageUrl;
                    StreamType kind = mediaCandidate.kind;
                    boolean isHls = kind == StreamType.HLS;
                    // Only progressive and HLS candidates are downloaded; any other kind posts an
                    // unsupported-media message, and onDone still runs after either path.
                    if (kind != StreamType.PROGRESSIVE && !isHls) {
                        dispatcher2.post(ProviderNames.current().unsupportedMediaText());
                    } else {
                        WebView webView = browserController.currentWebView();
                        String userAgent;
                        WebSettings settings;
                        // Falls back to a fixed user agent when there is no WebView, no settings,
                        // or no user agent string.
                        if (webView == null || (settings = webView.getSettings()) == null
                                || (userAgent = settings.getUserAgentString()) == null) {
                            userAgent = "Mozilla/5.0 (Linux; Android 14) GarsaTro/1.2";
                        }
                        HeaderMap mapListCallback = new HeaderMap(8);
                        mapListCallback.put("User-Agent", userAgent);
                        // The page URL is sent as Referer only when it starts with "http", which
                        // covers https as well.
                        if (StringMatch.startsWith(pageUrl, "http", false)) {
                            mapListCallback.put("Referer", pageUrl);
                        }
                        String cookies = BrowserController.cookiesFor(url, pageUrl);
                        if (cookies != null) {
                            mapListCallback.put("Cookie", cookies);
                        }
                        // The header map is finished here, or replaced by an empty one, before it
                        // is handed to the download manager.
                        HeaderMap headers = MapUtils.finishOrEmpty(mapListCallback);
                        String fileName = null;
                        // Only HLS downloads get a name made from the page title; progressive ones
                        // pass null. For example, the title "a/b: c" becomes "a b  c.ts", and a
                        // blank title becomes "video.ts".
                        if (isHls) {
                            PageState page = browserController.currentPage();
                            String title = page != null ? page.title : "";
                            // Matches backslash, slash, colon, star, question mark, quote, angle
                            // brackets, pipe and control characters; each is replaced by a space.
                            Pattern patternCompile = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
                            String cleaned = patternCompile.matcher(title).replaceAll(" ");
                            String strTake = StringOps.take(80, StringOps.trim(cleaned).toString());
                            fileName = (StringOps.isBlank(strTake) ? "video" : strTake).concat(".ts");
                        }
                        DownloadItem downloadItem = DownloadManager.enqueue(browserController.downloads, url, headers,
                                fileName, isHls, 16);
                        // A null result from enqueue means the download was not queued; otherwise
                        // the queued message shows the file name the manager chose.
                        if (downloadItem == null) {
                            dispatcher2.post(ProviderNames.current().downloadFailedText());
                        } else {
                            dispatcher2.post(String.format(ProviderNames.current().downloadQueuedText(),
                                    Arrays.copyOf(new Object[]{downloadItem.fileName}, 1)));
                        }
                    }
                    onDone.resume();
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ScreenModel screenModel = (ScreenModel) this.third;
                    StateHolder stateHolder = (StateHolder) this.second;
                    // Starts a MutateTask in the given scope and returns without waiting for it.
                    CoroutinesKt.launch(scope, null, null, new MutateTask(screenModel, stateHolder, null, (byte) 0), 3);
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    AgentSession agentSession = (AgentSession) this.first;
                    String cid = (String) this.second;
                    String title = (String) this.third;
                    ConversationStore conversationStore = agentSession.sessionStore;
                    // The read, change, write and cache update all happen under the store's lock,
                    // so a concurrent rename of the same file cannot mix with this one.
                    synchronized (conversationStore.lock) {
                        File file = conversationStore.fileFor(cid);
                        if (file != null) {
                            String name = StringOps.trim(title).toString();
                            // A title that is blank after trimming, a missing file, or content
                            // that is not JSON leaves the conversation unchanged, but
                            // publishResult still runs.
                            if (name.length() != 0) {
                                JSONObject conversation;
                                try {
                                    conversation = new JSONObject(FileUtils.readText(file, TextCharsets.UTF_8));
                                } catch (Throwable e) {
                                    conversation = null;
                                }
                                if (conversation != null) {
                                    conversation.put("name", StringOps.take(96, name));
                                    String now = Instant.now().toString();
                                    // Instant.toString uses ISO-8601, so its first 19 characters
                                    // end at the seconds; any fraction is dropped and "Z" is put
                                    // back.
                                    conversation.put("updated_at", StringOps.take(19, now).concat("Z"));
                                    // The cache entry is refreshed only when the atomic write
                                    // succeeds, using the file's new modification time.
                                    if (conversationStore.writeAtomically(file, conversation)) {
                                        conversationStore.cache.put(file.getName(),
                                                new ConversationCacheEntry(file.lastModified(), ConversationStore.parseSummary(conversation),
                                                conversation.optString("created_at")));
                                    }
                                }
                            }
                        }
                    }
                    agentSession.publishResult();
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    FolderCallback callback = (FolderCallback) this.first;
                    SafFolder folder = (SafFolder) this.third;
                    ((StateHolder) this.second).setValue(Boolean.FALSE);
                    callback.onFolderPicked(folder);
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    ScrollHost scrollHost = (ScrollHost) this.first;
                    ZeroAnimator holder = (ZeroAnimator) this.second;
                    ScrollSpec spec = (ScrollSpec) this.third;
                    Unit unitValue = UnitValue.INSTANCE;
                    BringRequestQueue requests = scrollHost.bringRequests;
                    // Complete every pending request whose bounds are already visible, newest first
                    while (true) {
                        ItemVector items = requests.items;
                        int size = items.size;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            Failures.noSuchElement("MutableVector is empty.");
                            return null;
                        }
                        size--;
                        Bounds bounds = (Bounds) ((BringRequest) items.content[size]).boundsSource.resume();
                        if (bounds == null ? false : !ScrollHost.isFullyVisible(scrollHost, bounds, 0L, 0L, 3)) {
                            break;
                        }
                        ItemVector current = requests.items;
                        ((BringRequest) current.removeAt(current.size - 1)).continuation.complete(unitValue);
                    }
                    // Focus tracking is switched off once the focused bounds are fully visible; it
                    // stays on when they are null.
                    if (scrollHost.focusTracking) {
                        Bounds focused = (Bounds) scrollHost.focusedBounds.resume();
                        if (focused != null && ScrollHost.isFullyVisible(scrollHost, focused, 0L, 0L, 3)) {
                            scrollHost.focusTracking = false;
                        }
                    }
                    // The destination is worked out after the completed requests have been
                    // removed, so only the requests still pending affect it.
                    holder.setValue(scrollHost.computeDestination(spec, 0L));
                    return unitValue;
                }
                case 10: {
                    ShareContext shareContext = (ShareContext) this.second;
                    TorrentRepository torrentRepository = (TorrentRepository) this.first;
                    DownloadItem downloadItem = (DownloadItem) this.third;
                    Unit unitValue = UnitValue.INSTANCE;
                    // Looks for the file under the torrent directory by the item's file name.
                    File torrentFile = new File(torrentRepository.torrentsDir(), downloadItem.fileName);
                    boolean opened = false;
                    if (torrentFile.isFile()) {
                        Uri torrentUri;
                        try {
                            // Any failure to build a shareable URI is treated as a file that
                            // cannot be opened.
                            torrentUri = (Uri) shareContext.uriProvider.uriFor(torrentFile);
                        } catch (Throwable e) {
                            torrentUri = null;
                        }
                        if (torrentUri != null) {
                            String name = torrentFile.getName();
                            String extension = StringOps.substringAfterLast(torrentFile.getName(), '.', "")
                                    .toLowerCase(Locale.ROOT);
                            String mimeType = null;
                            // Only short alphanumeric extensions are looked up
                            boolean plainExtension = extension.length() > 0 && extension.length() <= 16;
                            for (int i = 0; plainExtension && i < extension.length(); i++) {
                                if (!Character.isLetterOrDigit(extension.charAt(i))) {
                                    plainExtension = false;
                                }
                            }
                            if (plainExtension) {
                                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            }
                            if (mimeType == null) {
                                mimeType = "*/*";
                            }
                            Intent intent = StorageUi.viewIntent(name, torrentUri, mimeType);
                            if (intent != null) {
                                // A failed startActivity, such as when no app can handle the
                                // intent, still leads to the cannot-open message below.
                                try {
                                    shareContext.context.startActivity(intent);
                                    opened = true;
                                } catch (Throwable e) {
                                    opened = false;
                                }
                            }
                        }
                    }
                    if (!opened) {
                        String text = ProviderNames.current().cannotOpenText();
                        torrentRepository.messages.post(text);
                    }
                    return unitValue;
                }
                case 11: {
                    RssRepository downloadRepo = (RssRepository) this.first;
                    Feed feedItem = (Feed) this.third;
                    StateHolder stateHolder = (StateHolder) this.second;
                    // The feed is removed before the state is cleared, so the state stays set if
                    // removal throws.
                    downloadRepo.removeFeed(feedItem.id);
                    stateHolder.setValue(null);
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    DownloadManager downloadManager = (DownloadManager) this.first;
                    DownloadItem downloadItem = (DownloadItem) this.third;
                    StateHolder stateHolder = (StateHolder) this.second;
                    String targetId = downloadItem.id;
                    // Waits for the stored list to load before searching, so an item that is not
                    // loaded yet is not missed.
                    downloadManager.awaitLoaded();
                    DownloadItem found = null;
                    synchronized (downloadManager.lock) {
                        for (Object item : (Iterable) downloadManager.items.getValue()) {
                            if (Equality.areEqual(((DownloadItem) item).id, targetId)) {
                                found = (DownloadItem) item;
                                break;
                            }
                        }
                        // When the id is found, its running control is flagged as cancelled, the
                        // item is removed from the list and the state is saved, all under the
                        // manager lock.
                        if (found != null) {
                            DownloadControl downloadControl = (DownloadControl) downloadManager.controls.get(targetId);
                            if (downloadControl != null) {
                                downloadControl.cancelled = true;
                            }
                            MutableState items = downloadManager.items;
                            Iterable iterable = (Iterable) items.getValue();
                            ArrayList remaining = new ArrayList<>();
                            for (Object item : iterable) {
                                if (!Equality.areEqual(((DownloadItem) item).id, targetId)) {
                                    remaining.add(item);
                                }
                            }
                            items.setValue(null, remaining);
                            downloadManager.saveStateSafely();
                        }
                    }
                    // Partial files are deleted outside the lock, and only for items that never
                    // reached DONE, so a finished file is kept.
                    if (found != null && found.state != DownloadState.DONE) {
                        new File(downloadManager.downloadDir, Concat.join(found.fileName, ".part")).delete();
                        new File(downloadManager.downloadDir, Concat.join(found.fileName, ".part.hls")).delete();
                    }
                    stateHolder.setValue(null);
                    return UnitValue.INSTANCE;
                }
                // Puts the given snapshot and observation scope in place, with observation turned
                // off, for one recompose call, then restores everything through nested finally
                // blocks, even if recompose throws.
                case 13: {
                    Handle handle = (Handle) this.first;
                    Snapshot snapshot = (Snapshot) this.second;
                    ObservationScope scope = (ObservationScope) this.third;
                    SnapshotTracker tracker = handle.tracker;
                    Snapshot previousSnapshot = tracker.current;
                    try {
                        tracker.current = snapshot;
                        ObservationScope previousScope = handle.scope;
                        int[] previousObservations = handle.observations;
                        ScopeMap previousInvalidations = handle.invalidations;
                        // Observations and invalidations are cleared so that recompose starts from
                        // empty ones and leaves the outer ones untouched.
                        handle.observations = null;
                        handle.invalidations = null;
                        try {
                            handle.scope = scope;
                            boolean wasEnabled = tracker.enabled;
                            try {
                                tracker.enabled = false;
                                handle.recompose(null, null);
                            } finally {
                                tracker.enabled = wasEnabled;
                            }
                        } finally {
                            handle.scope = previousScope;
                            handle.observations = previousObservations;
                            handle.invalidations = previousInvalidations;
                        }
                    } finally {
                        tracker.current = previousSnapshot;
                    }
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    ArrayList entries = (ArrayList) this.first;
                    HdRepository hdRepository = (HdRepository) this.second;
                    SourceConfig sourceConfig = (SourceConfig) this.third;
                    JSONArray jsonArray = new JSONArray();
                    // At most 20000 channels are written, each under short keys; with org.json,
                    // putting a null value leaves that key out.
                    for (Channel entry : (List<Channel>) ListOps.take(entries, 20000)) {
                        jsonArray.put(new JSONObject().put("n", entry.name).put("u", entry.url).put("l", entry.logo)
                                .put("g", entry.group).put("ua", entry.userAgent).put("i", entry.tvgId)
                                .put("tn", entry.tvgName));
                    }
                    File file = hdRepository.fileFor(sourceConfig.id, "json");
                    // Writes the whole array to the file for the source id in one go, replacing
                    // what was there.
                    FileUtils.writeText(file, jsonArray.toString());
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    ((StateHolder) this.second).setValue(Boolean.FALSE);
                    ((StateHolder) this.third).setValue(null);
                    ((StateHolder) this.first).setValue(Boolean.TRUE);
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    RouteState routeState = (RouteState) this.first;
                    ScreenModel screenModel = (ScreenModel) this.second;
                    ComposeDelegate mainLoopDelegate = (ComposeDelegate) this.third;
                    Route currentScreen = (Route) routeState.getValue();
                    // The route and the provider's strings are read when resume() runs and put
                    // into the returned state.
                    RouteContext routeContext = new RouteContext(
                            (UiStrings) screenModel.app.providerState.getValue(), currentScreen);
                    return new ComposedState(screenModel, currentScreen, mainLoopDelegate, routeContext);
                }
                case 17: {
                    RoomController roomController = (RoomController) this.first;
                    Ref valueRef = (Ref) this.second;
                    JSONObject payload = (JSONObject) this.third;
                    RoomClient sender = roomController.roomClient;
                    LocalIdentity roomConfig = roomController.identity;
                    String selfId = roomConfig.id;
                    String channel = roomConfig.idBase64;
                    RoomCallback callback = new RoomCallback(roomController, (byte) 5);
                    ArrayList<String> peers = new ArrayList<>();
                    // Every key in the map except this peer's own id gets a copy of the same
                    // payload.
                    for (Object key : ((Map) valueRef.value).keySet()) {
                        if (!Equality.areEqual((String) key, roomConfig.id)) {
                            peers.add((String) key);
                        }
                    }
                    // The initial capacity comes from the peer list's size, with 10 as the
                    // default.
                    ArrayList<SizeEntry> entries = new ArrayList<>(CollectionSizes.sizeOrDefault(peers, 10));
                    for (String peer : peers) {
                        entries.add(new SizeEntry(peer, payload));
                    }
                    // Sends through the room client with this peer's id, its base64 id and a
                    // callback built with label 5.
                    sender.send(selfId, channel, callback, entries);
                    return UnitValue.INSTANCE;
                }
                case 18:
                    return handleMessage();
                case 19: {
                    CaretAnchor anchor = (CaretAnchor) this.first;
                    TextBuffer buffer = (TextBuffer) this.second;
                    StyleSource styles = (StyleSource) this.third;
                    // With an anchor, the buffer first moves to the anchor's offset relative to
                    // the base offset.
                    if (anchor != null) {
                        buffer.seek(buffer.offsetOf(anchor) - buffer.baseOffset);
                    }
                    List head = TextSegments.split(buffer, null, buffer.baseOffset, null);
                    Segment last = (Segment) ListOps.lastOrNull(head);
                    Integer style;
                    if (last != null) {
                        style = last.style;
                    } else {
                        style = null;
                    }
                    // The style of the last segment before the base offset is carried into the
                    // segments read after it. The first tail segment is then replaced by one with
                    // the same start, null in its middle argument and the carried style.
                    List tail = styles.segmentsFrom(style);
                    if (style != null && !tail.isEmpty()) {
                        Segment firstSegment = (Segment) ListOps.first(tail);
                        List rest = ListOps.drop(tail, 1);
                        int start = firstSegment.start;
                        tail = ListOps.plus(Collections.singletonList(new Segment(start, null, style)), rest);
                    }
                    return new SegmentedText(ListOps.plus(head, tail), styles.tail());
                }
                case 20: {
                    RoomController roomController2 = (RoomController) this.first;
                    String nick = (String) ((StateHolder) this.second).getValue();
                    String title3 = (String) ((StateHolder) this.third).getValue();
                    // A blank nick is replaced by a generated one; Math.random() * 9000 truncated
                    // and plus 1000 gives a number from 1000 to 9999.
                    String strF = StringOps.isBlank(nick)
                            ? Concat.concat((int) (Math.random() * 9000.0) + 1000, "deepfluxuser") : nick;
                    Pattern whitespace = Pattern.compile("\\s+");
                    String collapsed = whitespace.matcher(strF).replaceAll(" ");
                    // Whitespace runs are collapsed to single spaces, and the nick is trimmed and
                    // cut to 32 characters; the room word is trimmed, lowercased and cut to 64
                    // characters.
                    String strTake3 = StringOps.take(32, StringOps.trim(collapsed).toString());
                    String strLowercase2 = StringOps.trim(title3).toString().toLowerCase(Locale.ROOT);
                    String strTake4 = StringOps.take(64, strLowercase2);
                    if (strTake3.length() != 0 && strTake4.length() != 0) {
                        synchronized (roomController2.lock) {
                            // A join starts only from LEFT; if the controller is already
                            // connecting or active, the call returns without any change.
                            if (roomController2.roomState != RoomState.LEFT) {
                                return UnitValue.INSTANCE;
                            }
                            roomController2.roomState = RoomState.CONNECTING;
                            roomController2.nick = strTake3;
                            roomController2.roomTitle = strTake4;
                            roomController2.online = true;
                        }
                        try {
                            // Saves the nick and room word to rooms/config.json under the files
                            // directory; any failure here is ignored and the join goes on.
                            File file3 = new File(roomController2.appContext.getFilesDir(), "rooms");
                            file3.mkdirs();
                            File file4 = new File(file3, "config.json");
                            String string10 = new JSONObject().put("nick", roomController2.nick)
                                    .put("word", roomController2.roomTitle).toString();
                            FileUtils.writeText(file4, string10);
                        } catch (Throwable ignored) {
                        }
                        roomController2.publishState();
                        Thread thread = roomController2.worker;
                        // A new daemon worker is started only when none is alive, and
                        // stopRequested is reset first so the new loop does not stop at once.
                        if (thread == null || !thread.isAlive()) {
                            roomController2.stopRequested = false;
                            Thread thread2 = new Thread(new TaskRunnable(roomController2, (byte) 28), "oh-room-loop");
                            thread2.setDaemon(true);
                            thread2.start();
                            roomController2.worker = thread2;
                        }
                    } else {
                        roomController2.systemMessage("Enter a name and a room word first.");
                    }
                    return UnitValue.INSTANCE;
                }
                default: {
                    TorrentRepository torrentRepository = (TorrentRepository) this.first;
                    String key = (String) this.second;
                    List queued = (List) this.third;
                    try {
                        TorrentRepository.processQueued(torrentRepository, key, queued);
                    } finally {
                        torrentRepository.pending.remove(key);
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Passes every Throwable through rethrow so that checked exceptions leave resume()
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Places the objects where case 13 reads them: the handle in first, the snapshot in second and
     * the scope in third.
     */
    public ResumableTask(Handle handle, Snapshot snapshot, ObservationScope scope, CompositionToken token) {
        this.label = 13;
        this.first = handle;
        this.second = snapshot;
        this.third = scope;
    }

    /**
     * Stores the objects in a different order: the first argument goes to second, the second to
     * third and the third to first.
     */
    public ResumableTask(Object obj, Object obj2, Object obj3, byte b10, boolean z) {
        this.label = b10;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Puts the StateHolder in second, as cases that take a state holder alongside two other
     * objects expect.
     */
    public ResumableTask(Object obj, Object obj2, StateHolder stateHolder, byte b10) {
        this.label = b10;
        this.first = obj;
        this.third = obj2;
        this.second = stateHolder;
    }

    /**
     * Stores the arguments in slot order: first, second, third.
     */
    public ResumableTask(Object obj, Object obj2, Object obj3, byte b10) {
        this.label = b10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    // Lets checked exceptions pass through resume(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; T is inferred as
        // RuntimeException at the call site, which lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
