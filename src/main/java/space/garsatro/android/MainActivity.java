/*
 * Single entry activity: its constructor registers a notification-permission launcher and a
 * file-result launcher. handleIntent turns incoming intents into repository actions. VIEW and SEND
 * intents add magnets or import torrent URIs, open_tab selects a tab, and a resume_all
 * notification action with a matching token resumes every download. onCreate requests the
 * notification permission and handles the launch intent only on a fresh start. It then reads the
 * stored language and installs the Compose content. onStart and onStop report foreground state to
 * GarsaTroApp. onStart also starts the foreground service when work is active and refreshes the
 * paused-downloads notification, while onStop restarts the artwork task.
 */
package space.garsatro.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import space.garsatro.android.service.TorrentService;

import unnamed.DownloadItem;
import unnamed.StringPredicates;
import kotlinx.coroutines.Job;
import unnamed.Failure;
import unnamed.ComposeHostView;
import unnamed.ResultContract;
import unnamed.Coroutines;
import unnamed.ArtworkTask;
import unnamed.LifecycleLookup;
import unnamed.ResultLauncher;
import unnamed.ArtworkResolver;
import unnamed.ActivityResultHandler;
import unnamed.DownloadState;
import unnamed.TorrentInfo;
import unnamed.IntHelper;
import unnamed.BlockingRunner;
import unnamed.TorrentStates;
import unnamed.CodecLinkifier;
import unnamed.PermissionCallback;
import unnamed.StateSignal;
import unnamed.EmptyContext;
import unnamed.ActivityHook;
import unnamed.ComposeActivityBase;
import unnamed.LocalizedStrings;
import unnamed.StoreReadTask;
import unnamed.ContentLayout;
import unnamed.StringUtils;
import unnamed.MainContent;
import unnamed.MutableState;
import unnamed.StateHolder;
import unnamed.TorrentRepository;
import unnamed.Equality;
import unnamed.ComposableBlock;
import unnamed.PathUtils;
import unnamed.ContentStore;
import unnamed.Closeables;

public final class MainActivity extends ComposeActivityBase {

    public static final int NONE;

    public final ResultLauncher permissionLauncher;
    public final ResultLauncher fileLauncher;

    static {
        NONE = 0;
    }

    /**
     * Both launchers are registered in the constructor, which runs before onCreate.
     */
    public MainActivity() {
        ResultContract contract1 = new ResultContract((byte) 3);
        permissionLauncher = registerForResult(new PermissionCallback((byte) 8), contract1);

        ResultContract contract2 = new ResultContract((byte) 2);
        fileLauncher = registerForResult(new ActivityResultHandler(this, (byte) 20), contract2);
    }

    /** Strongly-typed accessor for the Application-owned repository. */
    public final TorrentRepository getRepository() {
        return ((GarsaTroApp) getApplication()).getRepository();
    }

    /**
     * Handle incoming intents (magnet / torrent open-with or share,
     * tab selection and notification actions).
     */
    public final void handleIntent(Intent intent) {
        // A null intent is ignored, so nothing below reads from it.
        if (intent == null) return;

        String action = intent.getAction();
        if (Equality.areEqual(action, "android.intent.action.VIEW")
                || Equality.areEqual(action, "android.intent.action.SEND")) {

            TorrentRepository repo = getRepository();

            // Only VIEW and SEND reach this switch; any other action skips to the open_tab and
            // resume_all handling.
            String currentAction = intent.getAction();
            if (currentAction != null) {
                switch (currentAction) {
                    case "android.intent.action.VIEW": {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            String scheme = uri.getScheme();
                            // The scheme is compared ignoring case, so "MAGNET:?xt=..." is added
                            // as a magnet. Any other scheme, such as a content or file URI, goes
                            // to importTorrentUri.
                            if (StringPredicates.equalsIgnoreCase(scheme, "magnet")) {
                                String magnet = uri.toString();
                                TorrentRepository.addMagnetWithDefaults(repo, magnet, null, 10);
                            } else {
                                repo.importTorrentUri(uri);
                            }
                        }
                        break;
                    }

                    case "android.intent.action.SEND": {
                        String text = intent.getStringExtra("android.intent.extra.TEXT");
                        // Shared text counts as a magnet only when it is non-blank and starts with
                        // "magnet:". Otherwise the shared stream URI, if any, is imported as a
                        // torrent file.
                        if (text != null && !StringUtils.isBlank(text)
                                && StringUtils.startsWith(text, "magnet:", true)) {
                            TorrentRepository.addMagnetWithDefaults(repo, text, null, 10);
                        } else {
                            Uri streamUri = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                            if (streamUri != null) repo.importTorrentUri(streamUri);
                        }
                        break;
                    }
                }
            }
        }

        // The open_tab extra is handled whatever the action, so a notification or a view intent
        // can also switch tabs. Its value is written into the repository's selectedFile state.
        String openTab = intent.getStringExtra("open_tab");
        if (openTab != null && !StringUtils.isBlank(openTab)) {
            MutableState selected = getRepository().selectedFile;
            selected.updateState(null, openTab);
        }

        /* Handle notification action: Resume All */
        CodecLinkifier tokenProvider = TorrentService.tokenProvider;
        // Resuming needs two checks: the action extra must be "resume_all", and the token must
        // equal the provider's current one. A missing or stale token returns here without resuming
        // anything.
        if (!Equality.areEqual(intent.getStringExtra("action"), "resume_all")) {
            return;
        }
        String notifToken = intent.getStringExtra("notification_token");
        if (!Equality.areEqual(notifToken, tokenProvider.getNotificationToken(this))) {
            return;
        }
        GarsaTroApp app = (GarsaTroApp) getApplication();
        // The flag is cleared before updateNotification, so the refreshed notification uses the
        // paused texts rather than the limit texts.
        app.limitReached = false;
        getRepository().resumeAll();
        app.getHttpDownloads().resumeAll();
        app.updateNotification();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 33 and above, a permission result other than 0 (not granted) makes the activity
        // ask for POST_NOTIFICATIONS through the launcher registered in the constructor.
        if (Build.VERSION.SDK_INT >= 33
                && Closeables.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // savedInstanceState is null only on a fresh creation. After a recreation, such as a
        // rotation, the intent was already handled, so skipping it keeps the same magnet or import
        // from being added twice.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        // The session hook is replaced on every onCreate, so it refers to the current activity
        // instance.
        getRepository().sessionHandle = new ActivityHook(this, (byte) 19);

        // Read the stored language; fall back to "en" when reading fails.
        StateHolder languageState = LocalizedStrings.chineseEnabled;
        ContentStore store = getRepository().contentStore;
        Object language;
        // The stored language is read synchronously on the main thread before the UI is built. Any
        // failure is wrapped in a Failure and treated as "en". Chinese is enabled only when the
        // stored value equals "zh", so "en", a null read or an error all give false.
        try {
            StoreReadTask readTask = new StoreReadTask(store, null, (byte) 1);
            language = (String) BlockingRunner.runBlocking(EmptyContext.INSTANCE, readTask);
        } catch (Throwable e) {
            language = new Failure(e);
        }
        boolean isZh = Equality.areEqual((String) (language instanceof Failure ? "en" : language), "zh");
        LocalizedStrings.chineseEnabled.setValue(isZh);

        MainContent content = new MainContent(this, (byte) 0);
        ComposableBlock rootContent = new ComposableBlock(-1309111388, true, content);

        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_PARAMS;
        // The first child of the content root is reused if it is already a ComposeHostView;
        // otherwise a new one is created.
        View existingComposeView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);

        ComposeHostView composeView = existingComposeView instanceof ComposeHostView ? (ComposeHostView) existingComposeView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(rootContent);
        } else {
            ComposeHostView newComposeView = new ComposeHostView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(rootContent);
            View decorView = getWindow().getDecorView();
            // Compose looks up its lifecycle, ViewModel store and saved-state owners from the view
            // tree. Each one is set on the decor view only when none is found, so an owner set
            // elsewhere is kept.
            if (LifecycleLookup.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (PathUtils.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (IntHelper.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newComposeView, ContentLayout.DEFAULT_PARAMS);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();

        GarsaTroApp app = (GarsaTroApp) getApplication();
        StateSignal fgState = app.foregroundState;
        // foregroundState is null-checked, so no signal is sent while the Application has none
        // assigned.
        if (fgState != null) fgState.send(Boolean.TRUE);

        // The scan stops at the first torrent that TorrentStates reports as active.
        Iterable value = (Iterable) getRepository().torrentListFlow.state.getValue();

        boolean hasForegroundTorrents = false;
        Iterator iter = value.iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            Object it = iter.next();
            if (TorrentStates.isActive((TorrentInfo) it)) {
                hasForegroundTorrents = true;
                break;
            }
        }

        boolean needsHttpService = false;
        // HTTP items are scanned only when no torrent is active. RUNNING or QUEUED counts as work
        // needing the service, and any other state does not.
        if (!hasForegroundTorrents) {
            Iterable value2 = (Iterable) app.getHttpDownloads().items.getValue();

            Iterator it2 = value2.iterator();
            while (true) {
                Iterator iter2 = it2;
                if (!iter2.hasNext()) {
                    break;
                }
                Object next = iter2.next();
                DownloadItem item = (DownloadItem) next;
                DownloadState state = item.state;
                if (state == DownloadState.RUNNING || state == DownloadState.QUEUED) {
                    needsHttpService = true;
                    break;
                }
                it2 = iter2;
            }
        }

        // For example, one queued HTTP item with no active torrent still starts the foreground
        // service.
        if (hasForegroundTorrents || needsHttpService) {
            getRepository().startForegroundService();
        }

        GarsaTroApp appInstance = (GarsaTroApp) getApplication();
        appInstance.updateNotification();

        // When the limit flag was set, returning to the app clears it, resumes all torrents and
        // HTTP downloads, then refreshes the notification again so it reflects the resumed state.
        if (app.limitReached) {
            GarsaTroApp downloadsApp = (GarsaTroApp) getApplication();
            downloadsApp.limitReached = false;
            getRepository().resumeAll();
            downloadsApp.getHttpDownloads().resumeAll();
            downloadsApp.updateNotification();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        GarsaTroApp app = (GarsaTroApp) getApplication();
        StateSignal fgState = app.foregroundState;
        // False is sent on every stop, matching the true sent in onStart.
        if (fgState != null) fgState.send(Boolean.FALSE);

        GarsaTroApp artworkApp = (GarsaTroApp) getApplication();
        ArtworkResolver artwork = artworkApp.artwork;
        if (artwork == null) {
            Equality.throwUninitializedPropertyAccessException("artwork");
            throw null;
        }
        // Any pending artwork cleanup job is cancelled and the field cleared before the task is
        // launched, so an earlier job does not keep running alongside the new one.
        Job cleanupJob = artwork.cleanupJob;
        if (cleanupJob != null) cleanupJob.cancel(null);
        artwork.cleanupJob = null;
        Coroutines.launch(artwork.scope, null, null, new ArtworkTask(artwork, null, (byte) 0), 3);
    }

}
