/*
 * Process-wide setup for the app: when the process starts, onCreate registers the notification
 * channels, then builds each shared helper in dependency order. These include the torrent
 * repository, the HTTP download manager, the live TV and guide repositories, the RSS monitor, the
 * browser, the artwork resolver, the updater and the room controller. Callbacks are installed
 * between them, then their background jobs are launched. Other components reach these objects
 * through the public fields and through getters that fail rather than return null. The agent
 * session is built lazily on first request. updateNotification posts or cancels notification 1002,
 * which is shown while downloads wait with the service stopped; its resume action carries a token
 * that MainActivity checks.
 */
package space.garsatro.android;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import space.garsatro.android.service.TorrentService;

import unnamed.RoomController;
import unnamed.RssRepository;
import unnamed.AgentSession;
import unnamed.BrowserController;
import unnamed.BrowserListener;
import unnamed.BrowserTabOpener;
import unnamed.BrowserTask;
import unnamed.HomePageProvider;
import unnamed.TypedDelegate;
import unnamed.RepositoryTask;
import unnamed.Coroutines;
import unnamed.AppUpdater;
import unnamed.ArtworkTask;
import unnamed.TorrentEngine;
import unnamed.TorrentEngineApi;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ArtworkIndexTask;
import unnamed.DownloadManager;
import unnamed.ArtworkResolver;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.CodecLinkifier;
import unnamed.StateSignal;
import unnamed.AppAction;
import unnamed.NotificationPoster;
import unnamed.AppListener;
import unnamed.AppHandler;
import unnamed.TorrentRepository;
import unnamed.Equality;
import unnamed.Closeables;
import unnamed.TaskRunnable;
import unnamed.BigTextStyle;
import unnamed.EpgRepository;
import unnamed.IptvRepository;

/**
 * GarsaTroApp — Application singleton.
 *
 * Owns the single IptvRepository instance, the HTTP download repository,
 * the artwork resolver and the other process-wide helpers.
 */
public final class GarsaTroApp extends Application {

    public static final int NONE;

    static {
        NONE = 0;
    }

    /** Application-owned IptvRepository. */
    public TorrentRepository repository;
    public DownloadManager httpDownloads;

    /**
     * Returns the manager created in onCreate; if the field is still unset, the helper raises an
     * error naming the property, so callers never receive null.
     */
    public final DownloadManager getHttpDownloads() {
        DownloadManager m = httpDownloads;
        if (m == null) {
            Equality.throwUninitializedPropertyAccessException("httpDownloads");
            throw null;
        }
        return m;
    }

    /**
     * Same contract as getHttpDownloads: the repository assigned near the start of onCreate, or an
     * error naming the property if it is still unset.
     */
    public final TorrentRepository getRepository() {
        TorrentRepository m = repository;
        if (m == null) {
            Equality.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return m;
    }

    /**
     * Foreground/background tracking.
     * Signalled with true from MainActivity.onStart() and false from onStop().
     */
    public StateSignal foregroundState;

    public RssRepository downloadMonitor;

    /** The browser's tabs (the Browser tab shows them). */
    public BrowserController browser;
    public AgentSession agent;

    /** The agent, over the repositories; made when first asked for (it imports the legacy chat history then). */
    public final synchronized AgentSession getAgent() {
        // The method is synchronized, so two threads asking at once still create one session. It
        // reads playlists, downloadMonitor and browser, which are only set by onCreate, so it must
        // not be called earlier.
        if (agent == null) {
            agent = new AgentSession(getRepository(), playlists, getHttpDownloads(), downloadMonitor, this,
                    new BrowserTabOpener(browser, getRepository()), new BrowserTask(browser, (byte) 0));
        }
        return agent;
    }

    // ── Poster scanner ────────────────────────────────────────────────────────
    public ArtworkResolver artwork;

    public AppUpdater rssManager;

    /** The live TV sources, channels and favourites (over the download folder's media too), and the TV guide. */
    public IptvRepository playlists;
    public EpgRepository guide;

    /** This device's room session (the Room tab). */
    public RoomController room;

    /** Chooses between the "limit reached" and the "paused" notification texts. */
    public boolean limitReached = false;

    @Override
    public final void onCreate() {
        // The order of steps matters here: getRepository throws until the repository is assigned
        // below, and several later constructors take the repository or the download manager as
        // arguments.
        super.onCreate();

        // ── Notification channels ─────────────────────────────────────────
        NotificationManager nm = getSystemService(NotificationManager.class);
        // getSystemService can return null; in that case no channel is registered and the app
        // carries on. The "downloads" id is the one updateNotification builds against.
        if (nm != null) {
            // Low importance keeps progress updates silent, and setShowBadge(false) keeps them off
            // the launcher badge.
            NotificationChannel progress = new NotificationChannel(
                    "downloads",
                    getString(R.string.channel_progress),
                    NotificationManager.IMPORTANCE_LOW);
            progress.setDescription(getString(R.string.channel_progress_desc));
            progress.setShowBadge(false);
            nm.createNotificationChannel(progress);

            NotificationChannel events = new NotificationChannel(
                    "events",
                    getString(R.string.channel_events),
                    NotificationManager.IMPORTANCE_DEFAULT);
            events.setDescription(getString(R.string.channel_events_desc));
            nm.createNotificationChannel(events);
        }

        // ── IptvRepository — single instance owned by Application ─────────
        repository = new TorrentRepository(this);

        TorrentRepository repo = getRepository();
        // The cast assumes the repository's store is a TorrentEngine; its cached listener is
        // pointed at the repository's health checker before any startup work runs.
        TorrentEngineApi store = repo.store;
        TypedDelegate checker = repo.healthChecker;
        ((TorrentEngine) store).cachedListener = checker;
        // The importing set and the pending twin hash are cleared first, so the startup task
        // launched next begins from empty import state.
        repo.importingHashes.clear();
        repo.pendingTwinHash = null;
        Coroutines.launch(repo.scope, null, null, new RepositoryTask(repo, null, (byte) 9), 3);

        // ── HTTP download repository ─────────────────────────────────────
        httpDownloads = new DownloadManager(this, getRepository().torrentsDir(),
                new AppAction(this, (byte) 0), new AppHandler(this, (byte) 4), new AppAction(this, (byte) 2));
        // These callbacks are installed after construction because they call back into this
        // Application, which needs both the repository and the download manager in place.
        getHttpDownloads().onItemCompleted = new AppHandler(this, (byte) 5);
        getRepository().onContentImported = new AppAction(this, (byte) 3);
        getRepository().iptvCachePathProvider = new AppAction(this, (byte) 4);
        getHttpDownloads().persistDirProvider = new AppHandler(this, (byte) 6);
        getHttpDownloads().onSizeResolved = new AppListener(this, (byte) 0);
        getHttpDownloads().torrentExists = new AppHandler(this, (byte) 2);
        getHttpDownloads().activeListener = new AppHandler(this, (byte) 7);

        // ── Live TV: its repository loads the active source in the background ──
        playlists = new IptvRepository(this, getRepository().downloadDir());
        guide = new EpgRepository(this);

        // The download monitor takes both the repository and the HTTP manager, so it is built
        // after both exist.
        downloadMonitor = new RssRepository(this, getRepository(), getHttpDownloads());

        browser = new BrowserController(this, getRepository(), getHttpDownloads(), new BrowserListener(this), new HomePageProvider(this));

        // ── Poster scanner ───────────────────────────────────────────────
        artwork = new ArtworkResolver(this);

        rssManager = new AppUpdater(this,
                getRepository().contentStore, new AppHandler(this, (byte) 3), new AppAction(this, (byte) 1));
        // The update check is triggered right away, on the main thread during onCreate.
        rssManager.autoCheck();

        room = new RoomController(this);

        // ── Start the artwork indexing jobs ──────────────────────────────
        ArtworkResolver artworkResolver = this.artwork;
        // The field is read through a local and checked in the same way as the getters, so a
        // missing resolver fails with its property name.
        if (artworkResolver == null) {
            Equality.throwUninitializedPropertyAccessException("artwork");
            throw null;
        }
        CoroutineScope scope = artworkResolver.scope;
        // Both indexing jobs run on the resolver's own scope and are only launched here, so
        // onCreate does not wait for them.
        Coroutines.launch(scope, null, null, new ArtworkIndexTask(artworkResolver, null, (byte) 1), 3);

        Coroutines.launch(scope, null, null, new ArtworkTask(artworkResolver, null, (byte) 1), 3);

        // ── Start RSS on a dedicated daemon thread ───────────────────────
        Thread rssThread = new Thread(new TaskRunnable(this, (byte) 15), "rss-startup");
        // As a daemon thread, rss-startup does not keep the JVM alive on its own.
        rssThread.setDaemon(true);
        rssThread.start();
    }

    /**
     * Update the paused-downloads notification to reflect current state.
     * Called from MainActivity.onStart() and its intent handling.
     */
    public final void updateNotification() {
        NotificationPoster nm = new NotificationPoster(this);
        CodecLinkifier tokenProvider = TorrentService.tokenProvider;

        // Content is waiting if any torrent hash is queued or the HTTP manager reports an active
        // download. The notification is shown only when that holds and TorrentService is not
        // running. For example, with one queued hash and the service stopped, show is true; with
        // the service running, notification 1002 is cancelled.
        boolean hasContent = (!getRepository().queuedHashes.isEmpty()
                || getHttpDownloads().hasActiveDownloads());
        boolean isActive = TorrentService.running;
        boolean show = hasContent && !isActive;

        if (!show) {
            // Cancelling by id with a null tag removes any earlier paused notification. This
            // happens before the permission check, so a stale notification is cleared even without
            // POST_NOTIFICATIONS.
            nm.manager.cancel(null, 1002);
            return;
        }

        // On API 33 and above, a result other than 0 (PERMISSION_GRANTED) means posting is not
        // allowed, so the method returns without building anything.
        if (Build.VERSION.SDK_INT >= 33
                && Closeables.checkSelfPermission(this,
                "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }

        String title, body;
        boolean limit = limitReached;

        // limitReached picks both strings together: the limit pair when true, the paused pair
        // otherwise. MainActivity clears the flag before resuming.
        title = getString(limit ? R.string.notif_limit_title : R.string.notif_paused_title);
        body = getString(limit
                ? R.string.notif_limit_text
                : R.string.notif_paused_text);

        NotificationBuilder builder = new NotificationBuilder(this, "downloads");
        builder.notification.icon = R.drawable.ic_stat_garsatro;
        // The title, the text and the expanded big text all pass through limitLength before being
        // set.
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(body);
        BigTextStyle style = new BigTextStyle();
        style.bigText = NotificationBuilder.limitLength(body);
        builder.setStyle(style);

        // Request codes 1001 and 1003 keep the tap and resume PendingIntents apart. Both target
        // the same downloads intent, and extras alone do not make PendingIntents distinct, so with
        // FLAG_UPDATE_CURRENT a shared code would make one overwrite the other.
        builder.contentIntent = PendingIntent.getActivity(this, 1001,
                CodecLinkifier.createDownloadsIntent(this),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String actionLabel = getString(R.string.notif_resume_all);
        // The token from TorrentService's provider is compared by MainActivity.handleIntent. A
        // resume_all intent whose token differs from the current one is ignored.
        Intent resumeIntent = CodecLinkifier.createDownloadsIntent(this)
                .putExtra("action", "resume_all")
                .putExtra("notification_token", tokenProvider.getNotificationToken(this));
        PendingIntent resumePi = PendingIntent.getActivity(this, 1003, resumeIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.actions.add(new NotificationAction(R.drawable.ic_stat_play, actionLabel, resumePi));
        // Auto-cancel removes the notification once the user taps it.
        builder.addFlag(Notification.FLAG_AUTO_CANCEL);

        Notification notification = builder.build();

        // Posting may be rejected by the system; the notification is optional.
        try {
            nm.post(1002, notification);
        } catch (Throwable ignored) {
        }
    }
}
