package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import space.garsatro.android.R;

/**
 * The app's one torrent repository (the Java code also calls it IptvRepository): the torrent
 * entries the user added, the libtorrent engine that downloads them, the download gate (Wi-Fi and
 * charging policy) and the per-hash bookkeeping of the sync and retry passes. Its coroutines run on
 * its own IO scope; engine alerts reach it through healthChecker.
 */
public final class TorrentRepository {
    public static final NameSanitizer nameSanitizer = new NameSanitizer();

    public final Context context;
    /** The same application context, under the name other callers use. */
    public final Context app;
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(ioDispatcher));
    public final TorrentEngineApi store = new TorrentEngine();
    /** Receives the engine's alerts once GarsaTroApp sets it as the engine's cachedListener. */
    public final TypedDelegate healthChecker = new TypedDelegate(this, (byte) 0);

    /** One-shot messages for the user (the screen shows them as they come). */
    public final MessageFlow messenger = new MessageFlow();
    /** The same message flow, under the name other callers use. */
    public final MessageFlow messages = messenger;
    /** Set while a .torrent file import is copying; cleared when it ends. */
    public final AtomicBoolean importStarted = new AtomicBoolean(false);

    /** Every torrent entry, in the order shown. */
    public final CopyOnWriteArrayList<TorrentEntry> torrents = new CopyOnWriteArrayList<>();
    /** Hashes being imported right now. */
    public final Set<String> importingHashes = ConcurrentHashMap.newKeySet();
    /** The hash whose twin (the same torrent under its other info hash) is awaited. */
    public volatile String pendingTwinHash;
    /** Hashes whose download finished. */
    public final Set<String> finishedHashes = ConcurrentHashMap.newKeySet();
    /** Hashes waiting for a download slot. */
    public final Set<String> queuedHashes = ConcurrentHashMap.newKeySet();
    /** Hashes whose files were all downloaded. */
    public final Set<String> downloadedHashes = ConcurrentHashMap.newKeySet();
    /** Hashes the user chose to ignore. */
    public final Set<String> ignoredHashes = ConcurrentHashMap.newKeySet();
    /** Per hash: the local path of its downloaded content. */
    public final ConcurrentHashMap<String, String> localPathByHash = new ConcurrentHashMap<>();
    /** Completed with true once the engine's session runs; adds wait for it. */
    public final CompletableDeferred<Boolean> engineReady = CompletableDeferredKt.CompletableDeferred((Job) null);
    /** Hashes the user paused; a restore leaves them paused. */
    public final Set<String> pausedHashes = ConcurrentHashMap.newKeySet();
    /** The torrents Pause all (or the time limit) paused, which Resume all takes up again (queuedHashes, as the service reads it). */
    public final ConcurrentHashMap.KeySetView<String, Boolean> pausedTorrents = (ConcurrentHashMap.KeySetView<String, Boolean>) this.queuedHashes;
    /** Hashes that are stopped in the engine after a restore. */
    public final Set<String> stoppedHashes = ConcurrentHashMap.newKeySet();
    /** Hashes whose kept .torrent file could not be read by libtorrent but still parses. */
    public final Set<String> unverifiedHashes = ConcurrentHashMap.newKeySet();

    /** The gate value the last sync pass applied to the engine; null before the first pass. */
    public volatile Boolean engineStarted;
    public volatile LoadJob loadJob;
    /** Whether the gate lets downloads run now, published on every sync pass. */
    public final MutableState backgroundAllowed = new MutableState(Boolean.FALSE);
    /** The last sync pass's (hash, libtorrent TorrentStatus or null) pairs, in entry order. */
    public final MutableState statuses = new MutableState(Collections.emptyList());
    /** Set by MainActivity (ActivityHook 19): closes the main screen. */
    public volatile SessionHandle sessionHandle;
    /** An import held back for later; ChatActions kind 2 takes it (a .torrent file, or a source and name to add). */
    public volatile PendingPlayback pendingPlayback;
    /** One TorrentInfo record per entry, in entry order, published on every sync pass. */
    public final MutableState<List<TorrentInfo>> torrentList = new MutableState<>(Collections.emptyList());
    /** The same list, read-only, for the screens and the service. */
    public final ReadOnlyState<List<TorrentInfo>> torrentListFlow = new ReadOnlyState<>(this.torrentList);
    /** Whether the service keeps the device and Wi-Fi awake while transfers progress (no setting changes it yet). */
    public final ReadOnlyState<Boolean> keepAwake = new ReadOnlyState<>(new MutableState<>(Boolean.TRUE));
    /** The tab the screen shows (MainActivity writes the open_tab extra into it); null for the default tab. */
    public final MutableState selectedFile = new MutableState(null);
    /** Hashes whose sequential range was set. */
    public final Set<String> twinCheckedHashes = ConcurrentHashMap.newKeySet();
    /** Hashes claimed by a running metadata retry. */
    public final ConcurrentHashMap.KeySetView<String, Boolean> addingHashes = ConcurrentHashMap.newKeySet();
    /** Per hash: the earliest time (ms) of the next metadata retry. */
    public final HashMap<String, Long> inflightDownloads = new HashMap<>();
    /** Per hash: how many metadata retries ran. */
    public final HashMap<String, Integer> pendingByHash = new HashMap<>();
    public final int retryLimit = 5;
    public final long retryDelayMs = 30000L;

    private final AtomicInteger notificationIds = new AtomicInteger(2000);

    /** The app's settings store (language, chat history, download policy...), which other parts read through the repository. */
    public final ContentStore contentStore;
    /** The stored settings as they change (the settings screen shows them, a backup exports them). */
    public final ReadOnlyState<SettingsSnapshot> settingsFlow;
    /** Set by GarsaTroApp: told when downloaded content was imported. */
    public volatile Function1 onContentImported;
    /** Set by GarsaTroApp: gives the IPTV cache path. */
    public volatile Function1 iptvCachePathProvider;

    public TorrentRepository(Context app) {
        this.context = app;
        this.app = app;
        this.contentStore = new ContentStore(app);
        this.settingsFlow = new ReadOnlyState<>(kotlinx.coroutines.flow.FlowKt.stateIn((kotlinx.coroutines.flow.Flow) this.contentStore.secondary, this.scope,
                kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), this.contentStore.read()));
        loadState();
    }

    /** downloadDir under the name GarsaTroApp uses (the HTTP downloads share it). */
    public final File torrentsDir() {
        return downloadDir();
    }

    /** ensureServiceStarted under the name MainActivity uses. */
    public final void startForegroundService() {
        ensureServiceStarted();
    }

    /**
     * Pauses every torrent in the engine (the service's Pause all, or Android's time limit); the ones
     * that were downloading wait in queuedHashes for Resume all. The user's own pauses stay as they are.
     */
    public final void pauseAll() {
        for (TorrentEntry entry : this.torrents) {
            String hash = entry.hash;
            if (!this.pausedHashes.contains(hash) && !this.finishedHashes.contains(hash)) {
                this.queuedHashes.add(hash);
            }
            getEngine().pauseTorrent(hash);
        }
        refresh();
    }

    /** Resume all (the paused notice, or after Android's time limit): the torrents pauseAll stopped run again. */
    public final void resumeAll() {
        for (TorrentEntry entry : this.torrents) {
            String hash = entry.hash;
            if (this.queuedHashes.remove(hash)) {
                getEngine().resumeTorrent(hash);
            }
        }
        refresh();
        updateServiceState();
    }

    public final TorrentEngine getEngine() {
        return (TorrentEngine) this.store;
    }

    public final CopyOnWriteArrayList<TorrentEntry> getEntries() {
        return this.torrents;
    }

    /** Where torrents (and HTTP downloads) save their files: the app's external Downloads folder, else filesDir/downloads. */
    public final File downloadDir() {
        File external = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return external != null ? external : new File(this.context.getFilesDir(), "downloads");
    }

    /** Puts a restored entry's torrent back in its state: running, unless the user paused it. */
    public final void restore(String hash) {
        if (this.pausedHashes.contains(hash)) {
            getEngine().pauseTorrent(hash);
        } else {
            getEngine().resumeTorrent(hash);
        }
    }

    /** The kept .torrent file of a hash: filesDir/torrents/HASH.torrent. */
    public final File torrentFileFor(String hash) {
        return new File(new File(this.context.getFilesDir(), "torrents"), hash + ".torrent");
    }

    /**
     * True when the policy of the settings store allows downloading now: with wifi_only, the active
     * network must be unmetered; with charging_only, the device must be plugged in.
     */
    public final boolean canDownloadNow() {
        SettingsSnapshot settings = this.contentStore.read();
        if (settings.wifiOnly) {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm != null ? cm.getNetworkCapabilities(cm.getActiveNetwork()) : null;
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                return false;
            }
        }
        if (settings.chargingOnly) {
            Intent battery = this.context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
        return true;
    }

    /** Starts the foreground TorrentService (a running one just gets the start command again). */
    public final void ensureServiceStarted() {
        try {
            this.context.startForegroundService(new Intent().setClassName(this.context, "space.garsatro.android.service.TorrentService"));
        } catch (RuntimeException e) {
            Log.w("TorrentRepository", "could not start the torrent service: " + e.getMessage());
        }
    }

    /** Posts a torrent event (title and text) on the "events" channel. */
    public final void showNotification(ImportState state, String title, String text) {
        NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification notification = new Notification.Builder(this.context, "events")
                .setSmallIcon(R.drawable.ic_stat_garsatro)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        nm.notify(this.notificationIds.getAndIncrement(), notification);
    }

    /** Gives the entry of a hash a new name; a null or blank name, or an unknown hash, changes nothing. */
    public final void updateName(String hash, String name) {
        if (name == null || TextHelper.isBlank(name)) {
            return;
        }
        for (TorrentEntry entry : this.torrents) {
            if (entry.hash.equals(hash)) {
                this.torrents.set(this.torrents.indexOf(entry), new TorrentEntry(entry.hash, name, entry.magnet, entry.wanted));
                persistState();
                return;
            }
        }
    }

    /**
     * Runs one sync pass (gate, sequential ranges, metadata retries) and publishes its statuses and
     * the torrent records built from them (torrentList).
     * Passes run one at a time, since the retry bookkeeping maps are plain HashMaps.
     */
    public final synchronized void refreshStatuses() {
        this.statuses.updateState(null, new TorrentSyncJob(this, null, (byte) 0).invokeSuspend(Unit.INSTANCE));
        java.util.ArrayList<TorrentInfo> records = new java.util.ArrayList<>();
        for (Object item : (List) this.statuses.getValue()) {
            kotlin.Pair pair = (kotlin.Pair) item;
            TorrentEntry entry = entryFor((String) pair.getFirst());
            if (entry != null) {
                records.add(TorrentInfo.of(entry, (org.libtorrent4j.TorrentStatus) pair.getSecond()));
            }
        }
        this.torrentList.updateState(null, records);
    }

    /** Per page host: the times (ms) of its recent magnet requests that came without a user gesture. */
    public final HashMap<String, java.util.ArrayDeque<Long>> pageMagnetTimes = new HashMap<>();

    /** The companion that names torrents for display (TorrentNameFormatter.displayName). */
    public static final TorrentNameFormatter j0 = new TorrentNameFormatter();

    /**
     * A magnet link a browser page opened. A tap in the main frame always adds it; requests
     * without a gesture, or from a subframe, are limited to three a minute per page host, and the
     * user is told once when a page goes past that.
     */
    public final void addMagnetLink(String magnet, String referrerHost, boolean hasGesture, boolean fromSubframe) {
        if (!hasGesture || fromSubframe) {
            long now = System.currentTimeMillis();
            synchronized (this.pageMagnetTimes) {
                java.util.ArrayDeque<Long> times = this.pageMagnetTimes.computeIfAbsent(referrerHost, k -> new java.util.ArrayDeque<>());
                while (!times.isEmpty() && now - times.peekFirst() >= 60000L) {
                    times.removeFirst();
                }
                if (times.size() >= 3) {
                    if (times.size() == 3) {
                        times.addLast(now);
                        this.messenger.post(ProviderNames.activeConfig().torrentRequestsThrottled());
                        Log.w("TorrentRepository", "magnet requests from " + referrerHost + " are ignored for a minute");
                    }
                    return;
                }
                times.addLast(now);
            }
        }
        addMagnet(this, magnet, null, null, 6);
    }

    /**
     * Adds a magnet link, with Kotlin's default-argument mask: bit 2 drops name (the magnet's dn is
     * used), bit 4 drops onComplete. onComplete, when given, is a Function1 told true once the
     * torrent is added, false otherwise.
     */
    public static void addMagnet(TorrentRepository repo, String magnet, String name, Object onComplete, int mask) {
        if ((mask & 2) != 0) {
            name = null;
        }
        if ((mask & 4) != 0) {
            onComplete = null;
        }
        repo.addMagnet(magnet, name, (Function1<Object, Object>) onComplete);
    }

    /** addMagnet as MainActivity calls it: no name, the given onComplete (or none) and mask. */
    public static void addMagnetWithDefaults(TorrentRepository repo, String magnet, Object onComplete, int mask) {
        addMagnet(repo, magnet, null, onComplete, mask);
    }

    /**
     * Adds a magnet link through TorrentActionCoroutine.addTorrent (once the engine is ready; its
     * message tells the user how it went), in stream-first order when the settings say so. A link
     * without an info hash is refused at once.
     */
    public final void addMagnet(String magnet, String name, Function1<Object, Object> onComplete) {
        if (MagnetLinkParser.calculateHash(magnet.trim()) == null) {
            this.messenger.send(ProviderNames.activeConfig().invalidMagnetLink());
            complete(onComplete, false);
            return;
        }
        TorrentActionCoroutine action = new TorrentActionCoroutine(this, added -> {
            complete(onComplete, added);
            return Unit.INSTANCE;
        }, magnet, this.contentStore.read().sequentialDefault, name == null ? "" : name);
        postToEngine((scope, continuation) -> action.addTorrent((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * A .torrent file the user shared or opened: RepositoryWorker 9 copies it (at most 32 MiB) into
     * the cache on the IO scope, then adds the copy; importStarted is set while it copies.
     */
    public final void importTorrentUri(Uri uri) {
        this.importStarted.set(true);
        postToEngine(new RepositoryWorker(this, uri, null));
    }

    /**
     * Takes over a .torrent file (a temp file the caller wrote): once the engine is ready, adds it,
     * moves it to torrentFileFor(hash) and records the entry; a refused or already listed torrent's
     * file is deleted. referrerHost names the page it came from ("" for a local file); autoOpen
     * (an import the user asked for) shows the downloads tab.
     */
    public final void addTorrentFile(File file, String referrerHost, boolean autoOpen) {
        whenEngineReady(ready -> {
            AddResultCode result = ready ? getEngine().addTorrentFile(downloadDir(), file.getAbsolutePath()) : new TorrentAddError();
            UiStrings strings = ProviderNames.activeConfig();
            if (!(result instanceof TorrentInfoResult)) {
                Log.w("TorrentRepository", "could not add the torrent file" + (referrerHost.isEmpty() ? "" : " from " + referrerHost) + ": " + result);
                file.delete();
                this.messenger.send(result == AddRejection.SYMLINKS ? strings.symlinkTorrentNotAdded()
                        : result == AddRejection.INVALID_FILE ? strings.invalidTorrentFile() : strings.notFound());
                return;
            }
            TorrentInfoResult info = (TorrentInfoResult) result;
            String hash = info.infoHash;
            if (entryFor(hash) != null || (info.altHash != null && entryFor(info.altHash) != null)) {
                Log.i("TorrentRepository", "the torrent is already listed: " + hash);
                file.delete();
                this.messenger.send(strings.alreadyListed());
                return;
            }
            File kept = torrentFileFor(hash);
            kept.getParentFile().mkdirs();
            if (!file.renameTo(kept)) {
                try {
                    kotlin.io.FilesKt.copyTo(file, kept, true, 8192);
                } catch (RuntimeException e) {
                    Log.w("TorrentRepository", "could not keep the torrent file: " + e.getMessage());
                }
                file.delete();
            }
            String magnet = MagnetLinkParser.buildMagnetUri(info.altHash, info.linkedHash);
            this.torrents.add(new TorrentEntry(hash, info.name, magnet != null ? magnet : MagnetLinkParser.buildMagnetUri(hash, null),
                    this.contentStore.read().sequentialDefault));
            persistState();
            refreshStatuses();
            updateServiceState();
            this.messenger.send(strings.started());
            if (autoOpen) {
                this.selectedFile.updateState(null, "DOWNLOADS");
            }
        });
    }

    /** Opens a file of app storage in the app itself (storage screen): a .torrent is imported (a copy), media plays in the player. */
    public final boolean openAppFile(String location, String name, Context context) {
        return openUriFile(Uri.fromFile(new File(location)), name, null, context);
    }

    /** Opens a content Uri in the app itself: a .torrent is imported, video or audio plays in the player; false when the app has no viewer for it. */
    public final boolean openUriFile(Uri uri, String name, String mimeType, Context context) {
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        if (lower.endsWith(".torrent") || "application/x-bittorrent".equals(mimeType)) {
            importTorrentUri(uri);
            this.selectedFile.updateState(null, "DOWNLOADS");
            return true;
        }
        // The caller matched the name against the media extensions; a known MIME type of another kind is left to other apps.
        if (mimeType != null && !mimeType.isEmpty() && !mimeType.startsWith("video/") && !mimeType.startsWith("audio/")
                && !mimeType.equals("application/octet-stream")) {
            return false;
        }
        return openPlayer(uri.toString(), name, "file".equals(uri.getScheme()) ? uri.getPath() : null, context);
    }

    /** Counted down once engineReady completes (the start-up has settled the engine, started or not). */
    public final java.util.concurrent.CountDownLatch loaded = new java.util.concurrent.CountDownLatch(1);

    {
        this.engineReady.invokeOnCompletion(cause -> {
            this.loaded.countDown();
            return Unit.INSTANCE;
        });
    }

    /**
     * Waits (as DownloadManager.awaitLoaded does) at most 3 seconds for the start-up to settle the
     * engine, so that imports queued after it find the restored entries; an interrupt is rethrown
     * unchecked.
     */
    public final void awaitLoaded() {
        try {
            this.loaded.await(3L, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The entry of a hash, or null. */
    public final TorrentEntry entryFor(String hash) {
        for (TorrentEntry entry : this.torrents) {
            if (entry.hash.equals(hash)) {
                return entry;
            }
        }
        return null;
    }

    /** Callbacks waiting on a torrent, by info hash; ResumableTask's default label runs and drops them. */
    public final ConcurrentHashMap<String, List> pending = new ConcurrentHashMap<>();

    /** Starts an add job (AddTask, PendingTask) on the repository's IO scope. */
    public final Job launchAdd(kotlin.jvm.functions.Function2 block) {
        return postToEngine(block);
    }

    /** Runs the callbacks queued for a hash, each a Function1 given that torrent's entry (null when it is not listed). */
    public static void processQueued(TorrentRepository repo, String hash, List queued) {
        TorrentEntry entry = repo.entryFor(hash);
        for (Object callback : queued) {
            ((Function1) callback).invoke(entry);
        }
    }

    private static void complete(Function1<Object, Object> onComplete, boolean added) {
        if (onComplete != null) {
            onComplete.invoke(added);
        }
    }

    /**
     * Runs body on the repository's scope once engineReady completes (at once if it has), with
     * whether the engine started.
     */
    private void whenEngineReady(java.util.function.Consumer<Boolean> body) {
        this.engineReady.invokeOnCompletion(cause -> {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                body.accept(cause == null && Boolean.TRUE.equals(this.engineReady.getCompleted()));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** Runs a job (a coroutine body) on the repository's scope, off the caller's thread. */
    public final Job postToEngine(kotlin.jvm.functions.Function2 block) {
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Takes the held-back import, or null; each is taken once. */
    public final synchronized PendingPlayback takePendingPlayback() {
        PendingPlayback pending = this.pendingPlayback;
        this.pendingPlayback = null;
        return pending;
    }

    /** Runs a sync pass off the caller's thread (refreshStatuses). */
    public final void refresh() {
        postToEngine((scope, cont) -> {
            refreshStatuses();
            return Unit.INSTANCE;
        });
    }

    /** postToEngine under the name ChatActions uses; its blocks (ToggleAction) may be Function1s too, which kotlin's arity check refuses as a suspend block. */
    public final Job runInScope(kotlin.jvm.functions.Function2 block) {
        return postToEngine((scope, continuation) -> block.invoke(scope, continuation));
    }

    /** addMagnet under the name ChatActions uses (same default-argument mask). */
    public static void addInput(TorrentRepository repo, String magnet, String name, Object onComplete, int mask) {
        addMagnet(repo, magnet, name, onComplete, mask);
    }

    /** addMagnet as the agent's add_torrent calls it (same default-argument mask). */
    public static void addTorrentInput(TorrentRepository repo, String magnet, String name, Object onComplete, int mask) {
        addMagnet(repo, magnet, name, onComplete, mask);
    }

    /** The user's pause of one torrent (kept over a restore, left alone by Resume all). */
    public final void pauseTorrent(String hash) {
        this.pausedHashes.add(hash);
        this.queuedHashes.remove(hash);
        getEngine().pauseTorrent(hash);
        persistState();
        refresh();
    }

    /** Resumes a torrent the user (or Pause all) paused. */
    public final void resumeTorrent(String hash) {
        this.pausedHashes.remove(hash);
        this.queuedHashes.remove(hash);
        getEngine().resumeTorrent(hash);
        persistState();
        refresh();
    }

    /**
     * Takes a torrent off the list and out of the engine (TorrentActionCoroutine.removeTorrent, off
     * the caller's thread); its downloaded files stay.
     */
    public final void removeFromList(String hash) {
        TorrentInfo shown = null;
        for (TorrentInfo info : this.torrentList.getValue()) {
            if (info.hash.equals(hash)) {
                shown = info;
            }
        }
        TorrentEntry entry = entryFor(hash);
        if (shown == null && entry == null) {
            return;
        }
        TorrentActionCoroutine action = new TorrentActionCoroutine(this, hash, shown != null ? shown : TorrentInfo.of(entry, null));
        postToEngine((scope, continuation) -> action.removeTorrent((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation));
    }

    /** Plays the torrent's first video file (streaming while it downloads); false when it has none yet. */
    public final boolean playTorrentEntry(TorrentInfo info, Context ctx) {
        String path = getEngine().findVideoFile(downloadDir(), info.hash);
        return path != null && openPlayer(Uri.fromFile(new File(path)).toString(), info.name, path, ctx);
    }

    /** Plays a downloaded file in the player; false when it is not a file. */
    public final boolean playLocalFile(String path, String name, Context ctx) {
        return new File(path).isFile() && openPlayer(Uri.fromFile(new File(path)).toString(), name, path, ctx);
    }

    /** Starts the player on url; filePath (a local file, or null) lets it resume by file. */
    private static boolean openPlayer(String url, String title, String filePath, Context ctx) {
        try {
            Intent intent = new Intent().setClassName(ctx, "space.garsatro.android.player.PlayerActivity")
                    .putExtra("url", url).putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(filePath == null ? intent : intent.putExtra("file_path", filePath));
            return true;
        } catch (RuntimeException e) {
            Log.w("TorrentRepository", "could not open the player: " + e.getMessage());
            return false;
        }
    }

    /** Runs a query (an EngineCall) against the engine; null when it fails. */
    public final Object callOnEngine(kotlin.jvm.functions.Function0 call) {
        try {
            return call.invoke();
        } catch (RuntimeException | LinkageError e) {
            Log.w("TorrentRepository", "engine query failed: " + e);
            return null;
        }
    }

    /** Where persistState keeps the entries and the user's pauses: filesDir/torrent_state.json. */
    private File stateFile() {
        return new File(this.context.getFilesDir(), "torrent_state.json");
    }

    /** Saves the entries and the user's pauses (written whole, then moved over the old file), so the next start restores them. */
    public final synchronized void persistState() {
        try {
            org.json.JSONArray entries = new org.json.JSONArray();
            for (TorrentEntry e : this.torrents) {
                entries.put(new org.json.JSONObject().put("hash", e.hash).put("name", e.name).put("magnet", e.magnet).put("wanted", e.wanted));
            }
            String json = new org.json.JSONObject().put("entries", entries).put("paused", new org.json.JSONArray(this.pausedHashes)).toString();
            File file = stateFile();
            File tmp = new File(file.getPath() + ".tmp");
            java.nio.file.Files.write(tmp.toPath(), json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            java.nio.file.Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            Log.w("TorrentRepository", "could not save the torrent list: " + e);
        }
    }

    /** Reads back what persistState saved (at construction, before the start-up job re-adds the entries to the engine). */
    private void loadState() {
        File file = stateFile();
        if (!file.isFile()) {
            return;
        }
        try {
            org.json.JSONObject state = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8));
            org.json.JSONArray entries = state.optJSONArray("entries");
            for (int i = 0; entries != null && i < entries.length(); i++) {
                org.json.JSONObject e = entries.getJSONObject(i);
                String hash = e.getString("hash");
                if (entryFor(hash) == null) {
                    this.torrents.add(new TorrentEntry(hash, e.optString("name", hash), e.has("magnet") ? e.getString("magnet") : null, e.optBoolean("wanted")));
                }
            }
            org.json.JSONArray paused = state.optJSONArray("paused");
            for (int i = 0; paused != null && i < paused.length(); i++) {
                this.pausedHashes.add(paused.getString(i));
            }
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            Log.w("TorrentRepository", "could not read the saved torrent list: " + e);
        }
    }

    /** A removed torrent was the one whose twin was awaited: the wait ends (nothing is awaited any more). */
    public final void markPaused() {
        this.pendingTwinHash = null;
    }

    /** After an add: the foreground service runs the torrents (it is started while any are listed). */
    public final void updateServiceState() {
        if (!this.torrents.isEmpty()) {
            ensureServiceStarted();
        }
    }

    /** After the queue (queuedHashes) changed: the paused-downloads notice is posted or taken down to match. */
    public final void updateQueueState() {
        if (this.context instanceof space.garsatro.android.GarsaTroApp) {
            ((space.garsatro.android.GarsaTroApp) this.context).updateNotification();
        }
    }

    /**
     * Merges list entries that share a hash (only tag's when tag is given) into the first of them:
     * its name unless blank, else the other's; a magnet from either; wanted if either is. Saves the
     * list when something merged. A suspend function (its frame is ResumableContinuation) that
     * never suspends, so a resumed frame only finishes.
     */
    public final Object mergeDuplicateEntries(String tag, kotlin.coroutines.Continuation frame) {
        if (frame instanceof ResumableContinuation && (((ResumableContinuation) frame).stateBits & Integer.MIN_VALUE) != 0) {
            return kotlin.Unit.INSTANCE;
        }
        boolean merged = false;
        synchronized (this) {
            java.util.ArrayList<TorrentEntry> kept = new java.util.ArrayList<>();
            java.util.ArrayList<TorrentEntry> originals = new java.util.ArrayList<>();
            Set<TorrentEntry> dropped = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
            for (TorrentEntry entry : this.torrents) {
                int at = -1;
                for (int i = 0; i < kept.size() && (tag == null || tag.equals(entry.hash)); i++) {
                    if (kept.get(i).hash.equals(entry.hash)) {
                        at = i;
                        break;
                    }
                }
                if (at < 0) {
                    kept.add(entry);
                    originals.add(entry);
                    continue;
                }
                dropped.add(entry);
                TorrentEntry first = kept.get(at);
                String name = first.name == null || first.name.trim().isEmpty() ? entry.name : first.name;
                kept.set(at, new TorrentEntry(first.hash, name, first.magnet != null ? first.magnet : entry.magnet, first.wanted || entry.wanted));
                merged = true;
            }
            if (merged) {
                java.util.IdentityHashMap<TorrentEntry, TorrentEntry> updated = new java.util.IdentityHashMap<>();
                for (int i = 0; i < kept.size(); i++) {
                    updated.put(originals.get(i), kept.get(i));
                }
                this.torrents.removeIf(dropped::contains);
                this.torrents.replaceAll(e -> updated.getOrDefault(e, e));
            }
        }
        if (merged) {
            persistState();
        }
        return kotlin.Unit.INSTANCE;
    }
}
