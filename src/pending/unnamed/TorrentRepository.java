package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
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
    public final Dispatcher2 messenger = new Dispatcher2();
    /** The same message flow, under the name other callers use. */
    public final Dispatcher2 messages = messenger;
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
    /** The download policy: downloads run only on an unmetered network / only while charging. */
    public volatile boolean wifiOnly = true;
    public volatile boolean chargingOnly = false;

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

    public TorrentRepository(Context app) {
        this.context = app;
        this.app = app;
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
     * True when the policy allows downloading now: with wifiOnly, the active network must be
     * unmetered; with chargingOnly, the device must be plugged in.
     */
    public final boolean canDownloadNow() {
        if (this.wifiOnly) {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm != null ? cm.getNetworkCapabilities(cm.getActiveNetwork()) : null;
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                return false;
            }
        }
        if (this.chargingOnly) {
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
                return;
            }
        }
    }

    /**
     * Runs one sync pass (gate, sequential ranges, metadata retries) and publishes its statuses.
     * Passes run one at a time, since the retry bookkeeping maps are plain HashMaps.
     */
    public final synchronized void refreshStatuses() {
        this.statuses.updateState(null, new TorrentSyncJob(this, null, (byte) 0).invokeSuspend(Unit.INSTANCE));
    }

    /** Per page host: the times (ms) of its recent magnet requests that came without a user gesture. */
    public final HashMap<String, java.util.ArrayDeque<Long>> pageMagnetTimes = new HashMap<>();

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
                        this.messenger.send(ProviderNames.activeConfig().torrentRequestsThrottled());
                    }
                    return;
                }
                times.addLast(now);
            }
        }
        addMagnet(this, magnet, null, null, 6);
    }
}
