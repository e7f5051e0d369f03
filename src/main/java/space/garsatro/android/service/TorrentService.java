/*
 * Runs a foreground service that keeps transfers going while the app is in the background.
 * onCreate posts the first notification and launches a monitor loop and two sync coroutines in a
 * main-dispatcher scope; onDestroy cancels that scope and releases the locks. updateLocks samples
 * the torrent and HTTP download lists plus stream activity, records in speedSampler when byte
 * totals last grew, and takes or drops the wake and Wi-Fi locks under the shared lock object.
 * buildNotification turns the same two lists into one summary notification, and postNotification
 * reposts it under the foreground id. syncProgressJob keeps a progress loop alive only while
 * nothing is downloading.
 */
package space.garsatro.android.service;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import space.garsatro.android.GarsaTroApp;
import space.garsatro.android.R;

import unnamed.CollectionJoiner;
import unnamed.DownloadItem;
import unnamed.TimeSource;
import unnamed.CollectionUtils;
import unnamed.TimestampTracker;
import unnamed.DispatcherProvider;
import kotlinx.coroutines.Job;
import unnamed.Failure;
import unnamed.Failures;
import unnamed.ScopeKt;
import unnamed.ProgressLoop;
import unnamed.Coroutines;
import unnamed.SharedUtils;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ExceptionHandlerJob;
import unnamed.DownloadState;
import unnamed.TorrentInfo;
import unnamed.CoroutineUtils;
import unnamed.StreamActivity;
import unnamed.TorrentStates;
import unnamed.NotificationAction;
import unnamed.MonitorLoop;
import unnamed.NotificationBuilder;
import unnamed.CodecLinkifier;
import unnamed.EmptyItems;
import unnamed.NotificationPoster;
import unnamed.Equality;
import unnamed.StorageUi;
import unnamed.ServiceSyncCoroutine;
import unnamed.UnitValue;
import unnamed.TorrentStatus;

/**
 * Foreground service that keeps transfers (torrents and HTTP downloads) running in the
 * background. It holds wake and Wi-Fi locks while there is work to keep alive and shows a
 * progress notification with pause/resume actions. Restarted by the system after being
 * killed (START_STICKY).
 */
public final class TorrentService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy; it is static and volatile so other components can
     * see whether the service exists without binding to it.
     */
    public static volatile boolean running = false;
    public static volatile String notificationToken;
    /**
     * Supplies the notification_token extra that buildNotification attaches to the resume-all
     * intent.
     */
    public static final CodecLinkifier tokenProvider = new CodecLinkifier((byte) 3);

    /** Job of the progress loop, started and cancelled by {@link #syncProgressJob}. */
    public Job progressJob;
    public long startTime;
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    /**
     * Every coroutine launched by the service lives in this scope, so the single cancelScope call
     * in onDestroy stops all of them together.
     */
    public final CoroutineScope scope = ScopeKt.createScope(CoroutineUtils.plus(SharedUtils.createDefaultHolder(), DispatcherProvider.main));
    /**
     * Carries state between updateLocks calls: the last byte total, when it last grew, and the
     * same pair for stream progress.
     */
    public final TimestampTracker speedSampler = new TimestampTracker(new TimeSource((byte) 13));
    /**
     * Guards the wakeLock and wifiLock fields. updateLocks and onDestroy both take it, so a
     * release cannot interleave with an acquire.
     */
    public final Object lock = new Object();

    /** Acquires the wake + Wi-Fi locks. Caller must hold [lock]. */
    public final void acquireLocks() {
        // Each lock is created only while its field is null, so repeated calls keep the lock
        // already held rather than stacking new ones.
        if (this.wakeLock == null) {
            Object systemService = getSystemService("power");
            PowerManager powerManager = null;
            if (systemService instanceof PowerManager) {
                powerManager = (PowerManager) ((PowerManager) systemService);
            }
            PowerManager.WakeLock newWakeLock = null;
            if (powerManager != null) {
                // Level 1 is the partial wake lock: the CPU stays on while the screen may turn
                // off.
                PowerManager.WakeLock wakeLockNewWakeLock = powerManager.newWakeLock(1, "GarsaTro:downloads");
                if (wakeLockNewWakeLock != null) {
                    // Because it is not reference counted, the single release in releaseLocks
                    // frees it however many times acquire ran.
                    wakeLockNewWakeLock.setReferenceCounted(false);
                    // The timeout of 43200000 ms (12 hours) makes the system drop the wake lock by
                    // itself even if releaseLocks is never reached.
                    wakeLockNewWakeLock.acquire(43200000L);
                    newWakeLock = wakeLockNewWakeLock;
                } else {
                    newWakeLock = null;
                }
            }
            // Stays null when the power service is unavailable, so the next call tries again.
            this.wakeLock = newWakeLock;
        }
        if (this.wifiLock == null) {
            // Taken from the application context rather than the service.
            Object systemService2 = getApplicationContext().getSystemService("wifi");
            WifiManager manager = null;
            if (systemService2 instanceof WifiManager) {
                manager = (WifiManager) ((WifiManager) systemService2);
            }
            WifiManager.WifiLock wifiLockCreateWifiLock = null;
            if (manager != null) {
                WifiManager.WifiLock wifiLockCreateWifiLock2 = manager.createWifiLock(1, "GarsaTro:downloads");
                if (wifiLockCreateWifiLock2 != null) {
                    wifiLockCreateWifiLock2.setReferenceCounted(false);
                    // Unlike the wake lock, this one has no timeout and is held until releaseLocks
                    // runs.
                    wifiLockCreateWifiLock2.acquire();
                    wifiLockCreateWifiLock = wifiLockCreateWifiLock2;
                }
            }
            // Also stays null when the Wi-Fi service is missing, so a later call retries it.
            this.wifiLock = wifiLockCreateWifiLock;
        }
    }

    public final Notification buildNotification(List torrents, List httpDownloads, boolean networkAllowed) {
        // The request codes 1001, 1002 and 1003 differ so
        // that the plain open intent and the resume intent, which build on the same downloads
        // intent, stay separate PendingIntents and do not overwrite each other's extras.
        PendingIntent openApp = PendingIntent.getActivity(this, 1001, CodecLinkifier.createDownloadsIntent(this), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Active torrents drive the count, the progress average and the choice between the pause
        // and resume actions.
        ArrayList activeTorrents = new ArrayList();
        for (Object torrent : torrents) {
            if (TorrentStates.isActive((TorrentInfo) torrent)) {
                activeTorrents.add(torrent);
            }
        }
        ArrayList activeHttpDownloads = new ArrayList();
        for (Object download : httpDownloads) {
            DownloadState state = ((DownloadItem) download).state;
            // Queued downloads count as active here as well as running ones, so a queue that has
            // not started still shows in the notification.
            if (state == DownloadState.RUNNING || state == DownloadState.QUEUED) {
                activeHttpDownloads.add(download);
            }
        }
        Resources notificationResources = getResources();
        int numberOfTorrents = activeTorrents.size();
        long totalSizeBytes = 0;
        // The size total adds every torrent in the list, not only the active ones.
        for (Object torrent : torrents) {
            totalSizeBytes += ((TorrentInfo) torrent).totalBytes;
        }
        long totalBytes = totalSizeBytes;
        String formattedTotalSize = StorageUi.formatSize(totalBytes);
        List torrentsForProgress = !activeTorrents.isEmpty() ? activeTorrents : null;

        float overallProgress = 0.0f;
        if (torrentsForProgress != null) {
            ArrayList torrentProgresses = new ArrayList(CollectionUtils.collectionSizeOrDefault(torrentsForProgress, 10));
            for (Object torrent : torrentsForProgress) {
                torrentProgresses.add(Float.valueOf(((TorrentInfo) torrent).progress));
            }
            // For example, two active torrents at 0.5 and 0.3 give an overall progress of 0.4,
            // shown as 40 in the text.
            overallProgress = (float) CollectionJoiner.average(torrentProgresses);
        }

        int numberOfHttpDownloads = activeHttpDownloads.size();
        long downloadedBytes = 0;
        // The done-bytes total likewise covers every HTTP download, including paused and finished
        // ones.
        for (Object download : httpDownloads) {
            downloadedBytes += ((DownloadItem) download).doneBytes;
        }
        long httpDownloadedBytes = downloadedBytes;
        String totalDownloadedSize = StorageUi.formatSize(httpDownloadedBytes);
        ArrayList arrayList = new ArrayList();
        for (Object download : activeHttpDownloads) {
            DownloadItem it = (DownloadItem) download;
            // Only downloads that have started report a meaningful progress value.
            if (it.totalBytes > 0 || it.segmentsTotal > 0) {
                arrayList.add(it);
            }
        }
        // When no active download has a known size, the average stays null and the text falls back
        // to the unknown-progress string.
        List knownSizeItems = !arrayList.isEmpty() ? arrayList : null;
        Float httpProgressAverage = null;
        if (knownSizeItems != null) {
            ArrayList downloadProgresses = new ArrayList(CollectionUtils.collectionSizeOrDefault(knownSizeItems, 10));
            for (Object download : knownSizeItems) {
                downloadProgresses.add(Float.valueOf(((DownloadItem) download).progress()));
            }
            httpProgressAverage = Float.valueOf((float) CollectionJoiner.average(downloadProgresses));
        }

        // Holds at most one average per kind of transfer, so torrents and HTTP downloads weigh the
        // same in the bar whatever their counts.
        ArrayList progressValues = new ArrayList();

        ArrayList downloadLines = new ArrayList();
        if (numberOfTorrents > 0) {
            downloadLines.add(notificationResources.getString(R.string.notif_active, Integer.valueOf(numberOfTorrents), formattedTotalSize, Integer.valueOf((int) (overallProgress * 100))));
            progressValues.add(Float.valueOf(overallProgress));
        }
        if (numberOfHttpDownloads > 0) {
            String downloadProgressPart = httpProgressAverage == null ? notificationResources.getString(R.string.notif_progress_unknown) : notificationResources.getString(R.string.notif_progress_pct, Integer.valueOf((int) (httpProgressAverage.floatValue() * 100)));
            downloadLines.add(notificationResources.getQuantityString(R.plurals.notif_files, numberOfHttpDownloads, Integer.valueOf(numberOfHttpDownloads), totalDownloadedSize, downloadProgressPart));
            if (httpProgressAverage != null) {
                progressValues.add(httpProgressAverage);
            }
        }

        String title = downloadLines.isEmpty() ? notificationResources.getString(R.string.notif_idle) : CollectionJoiner.joinToString(downloadLines, " · ", null, null, null, 62);
        // For example, a torrent average of 0.4 and an HTTP average of 0.8 give (0.4 + 0.8) / 2 =
        // 0.6, so the bar shows 60.
        int progressPercent = progressValues.isEmpty() ? 0 : (int) (CollectionJoiner.average(progressValues) * 100.0d);
        // The bar is indeterminate only when something is active but no average exists, such as
        // only HTTP downloads of unknown size.
        boolean progressIndeterminate = progressValues.isEmpty();
        boolean showProgress = numberOfTorrents > 0 || numberOfHttpDownloads > 0;
        NotificationBuilder pa = new NotificationBuilder(this, "downloads");
        pa.notification.icon = R.drawable.ic_stat_garsatro;
        pa.contentTitle = NotificationBuilder.limitCharSequenceLength("GarsaTro");
        pa.contentText = NotificationBuilder.limitCharSequenceLength(title);
        pa.addFlag(2);
        pa.addFlag(8);

        // With nothing active, a max of 0 removes the progress bar instead of showing an empty
        // one.
        if (showProgress) {
            pa.progressMax = 100;
            pa.progress = progressPercent;
            pa.progressIndeterminate = progressIndeterminate;
        } else {
            pa.progressMax = 0;
            pa.progress = 0;
            pa.progressIndeterminate = false;
        }
        pa.contentIntent = openApp;

        // Exactly one action is added: pause-all while anything is active, or resume-all when idle
        // and the flag is set.
        if (activeTorrents.isEmpty() && activeHttpDownloads.isEmpty()) {
            // postNotification sets this flag when some torrent or HTTP download is paused, so the
            // resume action only appears when there is something to resume.
            if (networkAllowed) {
                String nResumeAll = getString(R.string.notif_resume_all);
                Intent nrc = CodecLinkifier.createDownloadsIntent(this);
                nrc.putExtra("action", "resume_all");
                nrc.putExtra("notification_token", tokenProvider.getNotificationToken(this));
                PendingIntent nrp = PendingIntent.getActivity(this, 1003, nrc, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                pa.actions.add(new NotificationAction(R.drawable.ic_stat_play, nResumeAll, nrp));
            }
        } else {
            String nPauseAll = getString(R.string.notif_pause_all);
            // The pause action targets this service, and onStartCommand handles the PAUSE_ALL
            // action.
            Intent nsi = new Intent(this, TorrentService.class).setAction("space.garsatro.android.action.PAUSE_ALL");
            PendingIntent nsp = PendingIntent.getService(this, 1002, nsi, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            pa.actions.add(new NotificationAction(R.drawable.ic_stat_pause, nPauseAll, nsp));
        }
        Notification notificationA = pa.build();
        return notificationA;
    }

    /** Releases the wake + Wi-Fi locks; release failures are ignored. */
    public final void releaseLocks() {
        // Release errors are swallowed so that one failing lock does not stop the other from being
        // released.
        PowerManager.WakeLock heldWakeLock = this.wakeLock;
        if (heldWakeLock != null && heldWakeLock.isHeld()) {
            try {
                heldWakeLock.release();
            } catch (Throwable ignored) {
            }
        }
        // The field is cleared even when release failed, so the next acquireLocks builds a fresh
        // lock.
        this.wakeLock = null;
        WifiManager.WifiLock heldWifiLock = this.wifiLock;
        if (heldWifiLock != null && heldWifiLock.isHeld()) {
            try {
                heldWifiLock.release();
            } catch (Throwable ignored) {
            }
        }
        this.wifiLock = null;
    }

    /**
     * Starts the progress job while no torrent is active and no HTTP download is running,
     * and cancels it as soon as one is.
     */
    public final void syncProgressJob(List torrents, List httpDownloads) {
        // Unlike updateLocks, only RUNNING HTTP downloads count here; a queued download alone
        // still lets the progress job run.
        boolean anyActive = false;
        for (Object torrent : torrents) {
            if (TorrentStates.isActive((TorrentInfo) torrent)) {
                anyActive = true;
                break;
            }
        }
        if (!anyActive) {
            for (Object download : httpDownloads) {
                if (((DownloadItem) download).state == DownloadState.RUNNING) {
                    anyActive = true;
                    break;
                }
            }
        }
        if (!anyActive) {
            // The null check keeps a single loop alive across repeated calls while idle.
            if (this.progressJob == null) {
                this.progressJob = Coroutines.launch$default(this.scope, null, null, new ProgressLoop(this, null, (byte) 10), 3);
            }
            return;
        }
        Job job = this.progressJob;
        if (job != null) {
            // The field is cleared after cancelling, so the next idle call launches a new loop.
            job.cancel(null);
        }
        this.progressJob = null;
    }

    /**
     * Takes or releases the wake/Wi-Fi locks depending on current activity. Locks are kept
     * while torrents are being checked, or for up to a minute after the last progress of
     * the transfers or of the stream activity.
     */
    public final Object updateLocks() {
        Object result;
        synchronized (this.lock) {
            // Both lists are read in one snapshot while holding the lock; everything below is
            // computed from that snapshot.
            GarsaTroApp app = (GarsaTroApp) getApplication();
            List torrents = (List) app.getRepository().torrentListFlow.state.getValue();
            List httpDownloads = (List) app.getHttpDownloads().downloads.getValue();
            TimestampTracker tracker = this.speedSampler;
            // The keep-awake setting gates only the transfer reason; checking torrents and the
            // stream can still hold the locks when it is off.
            boolean keepAwake = (Boolean) app.getRepository().keepAwake.state.getValue();

            boolean anyActive = false;
            for (Object torrent : torrents) {
                if (TorrentStates.isActive((TorrentInfo) torrent)) {
                    anyActive = true;
                    break;
                }
            }
            if (!anyActive) {
                for (Object download : httpDownloads) {
                    DownloadState state = ((DownloadItem) download).state;
                    if (state == DownloadState.RUNNING || state == DownloadState.QUEUED) {
                        anyActive = true;
                        break;
                    }
                }
            }

            boolean anyChecking = false;
            for (Object torrent : torrents) {
                if (((TorrentInfo) torrent).state == TorrentStatus.CHECKING) {
                    anyChecking = true;
                    break;
                }
            }

            // Used only on the first sample, when no earlier total exists to compare against.
            boolean anyMoving = false;
            for (Object torrent : torrents) {
                if (((TorrentInfo) torrent).totalBytes > 0L) {
                    anyMoving = true;
                    break;
                }
            }
            if (!anyMoving) {
                for (Object download : httpDownloads) {
                    if (((DownloadItem) download).doneBytes > 0L) {
                        anyMoving = true;
                        break;
                    }
                }
            }

            long torrentDone = 0L;
            for (Object torrent : torrents) {
                torrentDone += ((TorrentInfo) torrent).downloadedBytes;
            }
            long downloadDone = 0L;
            for (Object download : httpDownloads) {
                downloadDone += ((DownloadItem) download).doneBytes;
            }
            long totalDone = torrentDone + downloadDone;

            // The stream counts as active only if it has users and was touched within
            // idleTimeoutMs, measured in milliseconds from nanoTime.
            boolean streamActive = StreamActivity.active.get() > 0
                    && System.nanoTime() / 1000000L - StreamActivity.lastActiveAt.get() < StreamActivity.idleTimeoutMs;
            long streamProgress = StreamActivity.progress.get();
            long now = ((Number) tracker.timeSource.now()).longValue();
            long lastTotal = tracker.lastTotalBytes;
            // A negative lastTotalBytes means no earlier total; the first sample then counts as
            // progress if any bytes exist. For example, a last total of 1000 and a new total of
            // 1500 mark progress; a total that stays at 1500 does not.
            boolean progressed = lastTotal >= 0L ? totalDone > lastTotal : anyMoving;
            tracker.lastTotalBytes = totalDone;
            if (progressed) {
                tracker.lastProgressAt = now;
            }
            if (streamActive) {
                long lastStream = tracker.lastStreamProgress;
                if (lastStream < 0L || streamProgress > lastStream) {
                    tracker.lastStreamAt = now;
                }
            }
            // Resetting to -1 when the stream stops makes its next activation count as fresh
            // progress straight away.
            tracker.lastStreamProgress = !streamActive ? -1L : streamProgress;
            // For example, if the total last grew at time 0, the transfer reason lapses once now
            // reaches 60000 on the tracker's clock, even with downloads still marked active.
            boolean holdForTransfers = anyActive && keepAwake && now - tracker.lastProgressAt < 60000L;
            boolean holdForStream = streamActive && now - tracker.lastStreamAt < 60000L;
            // Checking torrents hold the locks regardless of the keep-awake setting and of any
            // progress timeout.
            if (!holdForTransfers && !anyChecking && !holdForStream) {
                releaseLocks();
                result = UnitValue.INSTANCE;
            } else {
                Object attempt;
                try {
                    // Failures are caught and turned into a value, so the caller gets a result
                    // instead of an exception.
                    acquireLocks();
                    attempt = UnitValue.INSTANCE;
                } catch (Throwable e) {
                    attempt = new Failure(e);
                }
                Throwable error = Failures.exceptionOrNull(attempt);
                if (error != null) {
                    Log.w("TorrentService", "could not take the wake/Wi-Fi lock: " + error.getMessage());
                    // Drops whichever lock was taken before the failure, so the service never
                    // keeps only one of the two.
                    releaseLocks();
                }
                // The result is the unit value on success and the wrapped failure otherwise.
                result = Failures.box(attempt);
            }
        }
        return result;
    }

    /** Posts the progress notification; failures to post are ignored. */
    public final void postNotification(List torrents, List httpDownloads) {
        GarsaTroApp app = (GarsaTroApp) getApplication();
        ConcurrentHashMap.KeySetView pausedTorrents = app.getRepository().pausedTorrents;
        // True when any torrent or HTTP download is paused; buildNotification then offers
        // resume-all when nothing is active.
        boolean networkAllowed = !pausedTorrents.isEmpty() || app.getHttpDownloads().hasPaused();
        try {
            // Id 1001 matches the startForeground id in onCreate, so this replaces the foreground
            // notification rather than adding a second one.
            new NotificationPoster(this).notify(1001, buildNotification(torrents, httpDownloads, networkAllowed));
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients can only start the service, not bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        running = true;
        // The service must enter the foreground right away, so the first notification is built
        // from empty lists: idle text, no progress bar and no action.
        startForeground(1001, buildNotification(EmptyItems.INSTANCE, EmptyItems.INSTANCE, false));
        GarsaTroApp app = (GarsaTroApp) getApplication();
        // Called after running is set to true, so the app sees the service as running.
        app.updateNotification();
        Coroutines.launch$default(this.scope, null, null, new MonitorLoop(app, this, null, (byte) 24), 3);
        Coroutines.launch$default(this.scope, null, null, new ServiceSyncCoroutine(this, null, (byte) 0), 3);
        Coroutines.launch$default(this.scope, null, null, new ServiceSyncCoroutine(this, null, (byte) 1), 3);
    }

    @Override
    public final void onDestroy() {
        running = false;
        // The scope is cancelled before the locks are released, so the loops launched in onCreate
        // stop asking for locks again. releaseLocks runs under the lock, so it waits for any
        // updateLocks already in progress.
        ScopeKt.cancelScope(this.scope, null);
        synchronized (this.lock) {
            releaseLocks();
        }
        Application application = getApplication();
        // The cast is checked here, unlike the other methods, so the shutdown steps still finish
        // if the application is of another type.
        GarsaTroApp garsaTroApp = application instanceof GarsaTroApp ? (GarsaTroApp) application : null;
        if (garsaTroApp != null) {
            garsaTroApp.updateNotification();
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled; only the PAUSE_ALL action has an effect, and any other start
        // just keeps the service running.
        String action = intent != null ? intent.getAction() : null;
        if (Equality.areEqual(action, "space.garsatro.android.action.PAUSE_ALL")) {
            GarsaTroApp garsaTroApp = (GarsaTroApp) getApplication();
            garsaTroApp.getRepository().pauseAll();
            garsaTroApp.getHttpDownloads().pauseAll();
        }
        // 1 is START_STICKY.
        return 1;
    }

    /** Called when the system ends the foreground-service time: pauses everything and stops. */
    @Override
    public final void onTimeout(int startId, int fgsType) {
        GarsaTroApp app = (GarsaTroApp) getApplication();
        app.getRepository().pauseAll();
        app.getHttpDownloads().pauseAll();
        // Sets the app's limitReached flag before stopping; stopSelf then leads to onDestroy,
        // which releases the locks.
        app.limitReached = true;
        stopSelf();
    }
}
