/*
 * Plays one video URL from the launching intent in a full-screen activity whose whole layout is
 * built in code: a player view, a centred status column with a retry button, and a top strip with
 * close, title and toggle buttons. onCreate guesses a MIME type from the URL when none is given.
 * It then picks the newest matching .srt file, either beside a local movie or in the app's
 * subtitles folder, and builds the player around a media item that carries that subtitle. The
 * player field is shared by the lifecycle callbacks, the control helpers and the position saver.
 * It is released and nulled in onDestroy, or when the stream is handed once to
 * CompatPlayerActivity. Resume positions are kept in player_positions.json, capped at 50 titles.
 */
package space.garsatro.android.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.videolan.libvlc.LibVLC;

import unnamed.CollectionOps;
import unnamed.MimeTypes;
import unnamed.StringUtils;
import unnamed.SourceOptions;
import unnamed.PlaybackException;
import unnamed.FileUtils;
import unnamed.LegacyInsetsController;
import unnamed.RemoveResumeRunnable;
import unnamed.PlayerBuilder;
import unnamed.Api30InsetsController;
import unnamed.ConstrainedSequence;
import unnamed.BufferConfig;
import unnamed.SimpleClickListener;
import unnamed.Failure;
import unnamed.MediaDefaults;
import unnamed.Api35InsetsController;
import unnamed.ControlClickListener;
import kotlin.text.Charsets;
import unnamed.ResultBase;
import kotlin.jvm.functions.Function0;
import unnamed.IteratorSequence;
import unnamed.SequenceUtils;
import unnamed.ProviderFactory;
import unnamed.PlayerListener;
import unnamed.ComparatorAdapter;
import unnamed.HttpSourceFactory;
import unnamed.AspectMode;
import unnamed.NetworkSourceFactory;
import unnamed.Orientation;
import unnamed.ExceptionsKt;
import unnamed.TrackGroupArrayInput;
import unnamed.TrackParamsBuilder;
import unnamed.Geometry;
import unnamed.TrackParams;
import unnamed.ViewHelper;
import unnamed.IntHelper;
import unnamed.PlayerView;
import unnamed.ViewWrapper;
import unnamed.DataSourceSettings;
import unnamed.ContextRestorer;
import unnamed.InsetsListener;
import unnamed.ViewTagHolder;
import unnamed.ComposeActivityBase;
import unnamed.ProviderNames;
import unnamed.PlayerComposables;
import kotlin.collections.EmptyList;
import unnamed.PlaybackPlayer;
import unnamed.ExtractorFactory;
import unnamed.StringUtils2;
import unnamed.ImageSourceBuilder;
import unnamed.TrackHolder;
import unnamed.ParamsHolder;
import unnamed.ImmutableList;
import unnamed.LocalConfiguration;
import unnamed.ControlsHider;
import unnamed.MetadataDefaults;
import unnamed.VariantHolder;
import unnamed.TrackGroupList;
import unnamed.StartOverClickListener;
import unnamed.ImageSource;
import unnamed.ViewClickListener;
import unnamed.PositionHolder;
import unnamed.MediaItemHolder;

/**
 * Full-screen movie and TV-show player built on ExoPlayer, with a hand-off
 * to the VLC-based compatibility player when the device can't decode a stream.
 */
public final class PlayerActivity extends ComposeActivityBase {

    /**
     * Set in onCreate only after the URL check passes. onDestroy clears it only while it still
     * points at this instance, so a newer instance's registration survives an older one's
     * teardown.
     */
    public static PlayerActivity currentActivity = null;

    /**
     * Null until onCreate finishes building it, and null again after the compat hand-off or
     * onDestroy, so every reader checks it first.
     */
    public PlaybackPlayer player;
    public PlayerView playerView;
    /**
     * Detached from its FrameLayout parent and nulled by removeOverlay and by onDestroy.
     */
    public LinearLayout overlay;
    /**
     * Both handlers run on the main looper. All their callbacks are dropped before the player is
     * released, so nothing queued can reach a released player.
     */
    public final android.os.Handler uiHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public String currentMime;
    public final ControlsHider positionSaver = new ControlsHider(this, (byte) 3);
    public final android.os.Handler hideHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Posted on hideHandler by scheduleHide, which removes this same instance before each post, so
     * scheduleHide never leaves two hides pending.
     */
    public final RemoveResumeRunnable hideControlsTask = new RemoveResumeRunnable(this, (byte) 1);
    /**
     * Read only by shouldHidePanel.
     */
    public boolean autoHide = true;

    // Panscan/zoom mode for video display.
    public AspectMode aspectMode = AspectMode.FIT;

    // Requested screen orientation.
    public Orientation orientation = Orientation.LANDSCAPE;

    // UI widgets
    public LinearLayout controlBar;
    /**
     * Its text colour shows the subtitle state: light blue when a subtitle file is attached and
     * on, grey when it is off, and the neutral colour when there is no file.
     */
    public TextView ccButton;
    /**
     * Created hidden in onCreate.
     */
    public TextView extraButton;

    public List subtitleTracks = EmptyList.INSTANCE;

    public PlaybackException lastError;
    // Warning about undecodable tracks shown on the status line when ready ("" when none).
    public String currentUrl = "";
    // Set once the stream was retried with another source type, so that happens only once.
    public boolean sourceRetried;

    // Source state from the activity intent
    public String pendingUrl = "";
    /**
     * Assigned as the last step of onCreate and used as the key in the positions JSON, so
     * SavePosition does nothing while this is still blank.
     */
    public String title = "";

    public FrameLayout rootLayout;
    /**
     * Starts with the opening message, then may be replaced by the load-error text, the
     * compat-fallback title or the playback-error title.
     */
    public TextView statusText;
    public TextView detailText;
    public android.widget.Button retryButton;

    // Subtitle .srt file attached to the media item, or null.
    public File subtitleFile;
    // Set once a downloaded subtitle was attached (TaskDispatcher k21).
    public boolean subtitleReady;
    // Local movie file path, or null for a stream. When set, its folder is
    // searched for a subtitle file.
    public String filePath;
    // Set once the stream was handed to the compatibility player, so the
    // hand-off happens only once.
    public boolean compatFallback;

    public AlertDialog errorDialog;
    /**
     * Dismissed and nulled both on the compat hand-off and in onDestroy.
     */
    public AlertDialog dialog;
    public boolean finishing;
    public boolean ready;
    /**
     * Set in onCreate only when a saved orientation name parses as an Orientation constant.
     */
    public boolean rotationRestored;
    /**
     * Request code for CompatPlayerActivity. onActivityResult handles only this code and passes
     * every other code to super.
     */
    private static final int COMPAT_REQUEST = 7415;

    /**
     * The overlay is removed only when its parent is a FrameLayout, but the field is cleared in
     * either case.
     */
    public static final void removeOverlay(PlayerActivity activity) {
        View view = activity.overlay;
        if (view != null) {
            ViewParent parent = view.getParent();
            ViewGroup group = parent instanceof FrameLayout ? (FrameLayout) parent : null;
            if (group != null) group.removeView(view);
        }
        activity.overlay = null;
    }

    // Replaces characters that aren't allowed in file names and keeps at most 60 characters.
    public static String sanitizeFileName(String name) {
        // Matches backslash, slash, colon, asterisk, question mark, double quote, angle brackets,
        // pipe and control characters.
        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
        String replaced = pattern.matcher(name).replaceAll(" ");
        // Trims, then keeps the first 60 characters. For example, "Film: Part 1/2" becomes "Film
        // Part 1 2". A name made only of forbidden characters comes out empty, and callers test
        // for that.
        return StringUtils2.take(60, StringUtils2.trim(replaced).toString());
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new touch shows the controls and restarts the hide countdown. The event is still
        // dispatched normally afterwards, so the player view and buttons receive it as usual.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) showControls();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps aspectMode ordinals 0, 1 and 2 to resize codes 0, 4 and 3. It is a no-op until
     * playerView exists, which is why onCreate calls it right after assigning the view.
     */
    public final void applyAspectMode() {
        PlayerView v = playerView;
        if (v == null) return;
        int mode;
        switch (aspectMode.ordinal()) {
            case 0: mode = 0; break;
            case 1: mode = 4; break;
            case 2: mode = 3; break;
            // Any other ordinal is reported through noWhenBranchMatched, and the view is left
            // unchanged.
            default: ExceptionsKt.noWhenBranchMatched(); return;
        }
        v.setResizeMode(mode);
    }

    public final void applyOrientation(final Orientation mode) {
        // The field is stored before the switch, so onSaveInstanceState saves the requested mode.
        orientation = mode;
        int o;
        switch (mode.ordinal()) {
            // Ordinal 0 locks to landscape but allows either landscape side, ordinal 1 does the
            // same for portrait, and ordinal 2 leaves the orientation to the system.
            case 0: o = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE; break;
            case 1: o = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;  break;
            case 2: o = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;      break;
            default: ExceptionsKt.noWhenBranchMatched(); return;
        }
        setRequestedOrientation(o);
    }

    /**
     * Builds the media item for the URL and an optional MIME type. A null url leaves the item with
     * no local configuration. A null mime is passed on as is, so the player works out the type
     * itself.
     */
    public final MediaItemHolder buildMediaItem(final String url, final String mime) {
        PositionHolder clipping = new PositionHolder();
        new SourceOptions();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList emptyHolder = ImmutableList.of();
        ImmutableList subs = TrackGroupArrayInput.EMPTY;
        TrackHolder tracks = new TrackHolder();
        MetadataDefaults metadata = MetadataDefaults.DEFAULT;
        android.net.Uri uri = url == null ? null : android.net.Uri.parse(url);
        String mimeType = mime != null ? mime : null;
        File f = subtitleFile;
        // Only this builder attaches the subtitle. It adds one entry that points at the file's
        // URI, carries the SubRip MIME type and is marked enabled.
        if (f != null) {
            android.net.Uri fileUri = android.net.Uri.fromFile(f);
            ImageSourceBuilder b = new ImageSourceBuilder();
            b.uri = fileUri;
            b.tag = MimeTypes.mimeOf("application/x-subrip");
            b.enabled = true;
            subs = ImmutableList.copyOf(PlayerComposables.listOf(new ImageSource(b)));
        }
        LocalConfiguration localCfg = uri != null
                ? new LocalConfiguration(uri, mimeType, null, streamKeys, subs, -9223372036854775807L)
                : null;
        return new MediaItemHolder("", new ExtractorFactory(clipping), localCfg, new ParamsHolder(tracks), MediaDefaults.EMPTY, metadata);
    }

    public final boolean isPlaying() {
        PlaybackPlayer p = player;
        // True only when a player exists, reports state 3 and is set to play when ready. In every
        // other case the controls are not scheduled to hide.
        return p != null && p.getPlaybackState() == 3 && p.isPlayWhenReady();
    }

    // Hand the stream off to the compatibility engine (VLC) when this device
    // can't decode it with ExoPlayer. Done at most once.
    public final boolean fallbackToCompatPlayer(final String reason) {
        // The flag is checked first, so a second call returns false without doing anything.
        if (compatFallback) return false;
        boolean vlcAvailable = true;
        // Availability rests on the LibVLC class literal resolving. Any Throwable there marks VLC
        // as missing, and this activity keeps its current player.
        try { Class<?> vlc = LibVLC.class; } catch (Throwable t) { vlcAvailable = false; }
        if (!vlcAvailable) return false;

        String url = getIntent().getStringExtra("url");
        // The URL is re-read from the intent. If it is missing, the method returns before the flag
        // is set, so a later call may still try the hand-off.
        if (url == null) return false;
        String ua = getIntent().getStringExtra("user_agent");
        // Uses the same default user agent as onCreate.
        if (ua == null || StringUtils2.isBlank(ua)) ua = "Streamly/1.0 Android";

        // The flag is set before any teardown, so every later call returns false even if a step
        // below fails.
        compatFallback = true;
        android.util.Log.i("PlayerActivity",
                "this device cannot decode the stream (" + reason + ") \u2014 opening the compatibility player");

        // From here on this Activity only shows a status line while the compat engine plays.
        if (statusText != null) statusText.setText(ProviderNames.activeConfig().getCompatFallbackTitle());
        // Clears any earlier error detail so that only the fallback title shows under the compat
        // player.
        if (detailText != null) detailText.setText("");
        if (retryButton != null) retryButton.setVisibility(View.GONE);
        // Remember where we were, so VLC resumes at the same position.
        long resumeAt = player != null ? player.getCurrentPosition() : 0L;

        // Cancel every pending callback so none can touch ExoPlayer again.
        uiHandler.removeCallbacksAndMessages(null);
        // Passing null removes every pending callback and message on both handlers, including the
        // pending hide task.
        hideHandler.removeCallbacksAndMessages(null);

        if (dialog != null) dialog.dismiss();
        dialog = null;

        // Tear down ExoPlayer and its surface.
        if (playerView != null) playerView.setPlayer(null);
        // A failed release is logged, and the field is still nulled below.
        try { if (player != null) player.release(); } catch (Exception ex) {
            ContextRestorer.logWarning("release failed: ", ex.getMessage(), "PlayerActivity");
        }
        player = null;

        // Falls back to the same default title that onCreate uses.
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "Streamly";

        // Passes the URL, title, user agent and the position read before the release, under the
        // keys url, title, user_agent and position_ms.
        android.content.Intent compat = new android.content.Intent(this, CompatPlayerActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("user_agent", ua)
                .putExtra("position_ms", resumeAt);
        // Started for a result, so the outcome returns to onActivityResult under COMPAT_REQUEST
        // while this activity stays underneath.
        startActivityForResult(compat, COMPAT_REQUEST);
        return true;
    }


    /**
     * Never returns null. A missing file gives an empty object, and any read or parse error is
     * caught as a Failure and also replaced with an empty object.
     */
    public final JSONObject loadPositions() {
        Object o;
        try {
            o = new File(getFilesDir(), "player_positions.json").exists()
                ? new JSONObject(FileUtils.readText(new File(getFilesDir(), "player_positions.json"), Charsets.UTF_8))
                : new JSONObject();
        } catch (Throwable e) { o = new Failure(e); }
        JSONObject p = o instanceof Failure ? null : (JSONObject) o;
        return p != null ? p : new JSONObject();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (requestCode == COMPAT_REQUEST) {
            // A cancelled result means the compat player failed. This activity then shows the
            // error title and the failure text, hides retry, and shows the top strip so the close
            // button can be reached.
            if (resultCode == RESULT_CANCELED) {
                // The compatibility engine also could not play it — show the final
                // failure instead of a black screen.
                ContextRestorer.logWarning("compatibility player could not play it: ",
                        data != null ? data.getStringExtra("failure") : null, "PlayerActivity");
                if (statusText != null) statusText.setText(ProviderNames.activeConfig().getPlaybackErrorTitle());
                if (detailText != null) {
                    String failure = data == null ? null : data.getStringExtra("failure");
                    detailText.setText(failure == null ? "" : failure);
                }
                if (retryButton != null) retryButton.setVisibility(View.GONE);
                if (controlBar != null) controlBar.setVisibility(View.VISIBLE);
                return;
            }
            // Any other result code closes this activity as well, so the user goes back to the
            // caller instead of an idle status screen.
            finish(); // Any other result: the compatibility player is done.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String urlIn = getIntent().getStringExtra("url");
        String titleIn = getIntent().getStringExtra("title");
        String displayTitle = titleIn == null ? "Streamly" : titleIn;
        // Finishes and returns before anything is registered or built when the URL is missing or
        // blank.
        if (urlIn == null || StringUtils2.isBlank(urlIn)) { finish(); return; }
        // Register the running instance.
        currentActivity = this;
        // Restore orientation + aspect ratio after a configuration change.
        if (savedInstanceState != null) {
            String rotationName = savedInstanceState.getString("rotation");
            // An unknown saved name makes valueOf throw. The error is caught as a Failure and
            // ignored, so the default LANDSCAPE orientation stays.
            if (rotationName != null) { Object o; try { o = Orientation.valueOf(rotationName); } catch (Throwable e) { o = new Failure(e); } Orientation r = (Orientation) (o instanceof Failure ? null : o); if (r != null) { orientation = r; rotationRestored = true; } }
            String aspectName = savedInstanceState.getString("aspect");
            // The aspect mode is restored the same way. An unparseable name keeps FIT.
            if (aspectName != null) { Object o; try { o = AspectMode.valueOf(aspectName); } catch (Throwable e) { o = new Failure(e); } AspectMode a = (AspectMode) (o instanceof Failure ? null : o); if (a != null) aspectMode = a; }
        }

        // True fullscreen + edge-to-edge: draw under the camera cutout and
        // hide the system bars.
        Geometry.setEdgeToEdge(getWindow(), false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Lets the layout extend into the cutout area on the short edges. The changed attributes
        // only take effect once they are set back on the window in the next line.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
        Window barsWindow = getWindow();
        ViewWrapper decor = new ViewWrapper(getWindow().getDecorView());
        int sdk = Build.VERSION.SDK_INT;
        ResultBase bars;
        // Picks the insets controller by API level: one for 35 and up, one for 30 to 34, and a
        // legacy one below 30. All three then hide the bars and set the transient-bars behaviour.
        if (sdk >= 35) {
            bars = new Api35InsetsController(barsWindow, decor);
        } else if (sdk >= 30) {
            bars = new Api30InsetsController(barsWindow, decor);
        } else {
            bars = new LegacyInsetsController(barsWindow, decor);
        }
        bars.hideSystemBars();
        bars.setTransientBarsBehavior();

        String mimeIn = getIntent().getStringExtra("mime");
        String mimeType = mimeIn;
        // Only runs when the intent gives no usable MIME type. The URL is lowercased with
        // Locale.ROOT, so matching does not depend on the device locale.
        if (mimeType == null || StringUtils2.isBlank(mimeType)) {
            String lower = urlIn.toLowerCase(java.util.Locale.ROOT);
            if (StringUtils2.contains(lower, ".m3u8", false) || StringUtils2.contains(lower, "m3u8", false)) {
                mimeType = "application/x-mpegURL";
            } else if (StringUtils.endsWith(lower, ".mpd", false)) {
                mimeType = "application/dash+xml";
            } else if (StringUtils.endsWith(lower, ".mp4", false) || StringUtils.endsWith(lower, ".m4v", false)) {
                mimeType = "video/mp4";
            } else if (StringUtils.endsWith(lower, ".webm", false)) {
                mimeType = "video/webm";
            } else if (StringUtils.endsWith(lower, ".mkv", false)) {
                mimeType = "video/x-matroska";
            } else if (StringUtils.endsWith(lower, ".ts", false)) {
                mimeType = "video/mp2t";
            } else {
                // A null MIME type makes buildMediaItem leave the type unset.
                mimeType = null;
            }
        }

        // User agent from the intent, or the default one.
        String uaIn = getIntent().getStringExtra("user_agent");
        String userAgent = uaIn;
        // The same default value is compared in the log line below to tell a default user agent
        // from a supplied one.
        if (userAgent == null || StringUtils2.isBlank(userAgent)) userAgent = "Streamly/1.0 Android";

        // Local file of a downloaded movie, if one was passed and still exists.
        String localPath = getIntent().getStringExtra("file_path");
        // A path that is not an existing regular file is dropped. The movie then plays from the
        // URL, and subtitles are looked up in the subtitles folder instead.
        if (localPath != null && !new File(localPath).isFile()) localPath = null;
        this.filePath = localPath;

        File subtitleResolved = null;
        boolean searchedBesideVideo = false;
        if (localPath != null) {
            // A local movie: look for a subtitle file sitting next to the video
            // with the same name, any language.
            File video = new File(localPath);
            String videoName = video.getName();
            int dot = StringUtils2.lastIndexOf(videoName, ".");
            // The stem is the name before the last dot. "Movie.2020.mkv" gives "Movie.2020", which
            // matches both "Movie.2020.en.srt" and "Movie.2020.srt".
            String stem = dot == -1 ? videoName : videoName.substring(0, dot);
            File videoDir = video.getParentFile();
            if (videoDir != null && !StringUtils2.isBlank(stem)) {
                // Set as soon as the folder and stem are usable, even if no .srt turns up, so the
                // subtitles-folder search below is skipped for local movies.
                searchedBesideVideo = true;
                // listFiles returns null for an unreadable folder or a path that is not a folder,
                // and in that case no subtitle is picked.
                File[] files = videoDir.listFiles();
                if (files != null) {
                    List found = new ArrayList();
                    for (File f : files) {
                        if (!(f.isFile() && FileUtils.extension(f).equalsIgnoreCase("srt"))) continue;
                        String n = f.getName();
                        if (StringUtils.startsWith(n, stem + ".", false)) found.add(f);
                    }
                    Object o;
                    Iterator it = found.iterator();
                    if (!it.hasNext()) {
                        o = null;
                    } else {
                        Object m = it.next();
                        if (!it.hasNext()) {
                            o = m;
                        } else {
                            long n = ((File) m).lastModified();
                            do {
                                Object e = it.next();
                                long e2 = ((File) e).lastModified();
                                // Keeps the newest file by lastModified. The comparison is strict,
                                // so when two files have equal times the one listed first wins.
                                if (n < e2) { m = e; n = e2; }
                            } while (it.hasNext());
                            o = m;
                        }
                    }
                    subtitleResolved = (File) o;
                }
            }
        }
        // Reached for streams, and for local paths whose folder or stem was unusable.
        if (!searchedBesideVideo) {
            // Otherwise pick the newest `${sanitized}.*.srt` from the app's subtitles folder.
            String safeTitle = sanitizeFileName(displayTitle);
            // An empty sanitized title skips the search. For example, "Film: Part 1" looks for
            // names starting with "Film  Part 1.", which is the prefix createSubtitleFile writes
            // under this folder.
            if (safeTitle.length() != 0) {
                File subsDir = new File(getFilesDir(), "subtitles");
                File[] dirFiles = subsDir.listFiles();
                if (dirFiles != null) {
                    List found = new ArrayList();
                    for (File f : dirFiles) {
                        if (!(f.isFile() && FileUtils.extension(f).equalsIgnoreCase("srt"))) continue;
                        String n = f.getName();
                        if (StringUtils.startsWith(n, safeTitle + ".", false)) found.add(f);
                    }
                    Object o;
                    Iterator it = found.iterator();
                    if (!it.hasNext()) {
                        o = null;
                    } else {
                        Object m = it.next();
                        if (!it.hasNext()) {
                            o = m;
                        } else {
                            long n = ((File) m).lastModified();
                            do {
                                Object e = it.next();
                                long e2 = ((File) e).lastModified();
                                if (n < e2) { m = e; n = e2; }
                            } while (it.hasNext());
                            o = m;
                        }
                    }
                    subtitleResolved = (File) o;
                }
            }
        }
        // Set before the layout and media item are built, because the CC colour and buildMediaItem
        // both read it.
        subtitleFile = subtitleResolved;

        Object hostOf;
        try { hostOf = new URL(urlIn).getHost(); } catch (Throwable e) { hostOf = new Failure(e); }
        // The host is used only for this log line. A URL that fails to parse is logged as "?".
        Object host = hostOf instanceof Failure ? "?" : hostOf;
        String uaSource = userAgent.equals("Streamly/1.0 Android") ? "default" : "channel";
        android.util.Log.i("PlayerActivity",
                "playing: " + host + " (mime=" + mimeType + ", ua=" + uaSource + ", title=" + displayTitle + ")");

        // ── Build the FrameLayout root: PlayerView + status column ──
        FrameLayout root = new FrameLayout(this);

        PlayerView pv = new PlayerView(this);
        pv.setUseController(true);
        pv.setShowBuffering(1);
        pv.setLayoutParams(new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(pv);
        playerView = pv;
        // Runs after playerView is assigned, so an aspect mode restored from saved state takes
        // effect.
        applyAspectMode();

        LinearLayout statusCol = new LinearLayout(this);
        statusCol.setOrientation(LinearLayout.VERTICAL);
        statusCol.setGravity(Gravity.CENTER_HORIZONTAL);
        // These padding values are raw pixels, not density-scaled units.
        statusCol.setPadding(24, 120, 24, 24);

        TextView status = new TextView(this);
        status.setText(ProviderNames.activeConfig().getOpeningMessage());
        status.setTextColor(0xFFFF8866);
        status.setTextSize(16f);
        status.setGravity(Gravity.CENTER_HORIZONTAL);
        this.statusText = status;

        TextView detail = new TextView(this);
        detail.setTextColor(0xFF999999);
        detail.setTextSize(12f);
        detail.setGravity(Gravity.CENTER_HORIZONTAL);
        this.detailText = detail;

        android.widget.Button retry = new android.widget.Button(this);
        retry.setText(ProviderNames.activeConfig().getRetryLabel());
        retry.setVisibility(View.GONE);
        // Retry starts with visibility GONE and is shown only by the player-init failure path in
        // this activity.
        retry.setOnClickListener(new StartOverClickListener(this, retry));
        this.retryButton = retry;

        statusCol.addView(statusText);
        statusCol.addView(detailText);
        statusCol.addView(retryButton);
        root.addView(statusCol);

        // Top strip: X close + title.

        TextView xBtn = new TextView(this);
        xBtn.setText("\u2715");
        xBtn.setTextColor(0xFFFFFFFF);
        xBtn.setTextSize(20f);
        xBtn.setPadding(24, 16, 24, 16);
        xBtn.setContentDescription(ProviderNames.activeConfig().getCloseDescription());
        xBtn.setMinWidth(72);
        xBtn.setMinHeight(72);
        xBtn.setGravity(Gravity.CENTER);
        xBtn.setClickable(true);
        xBtn.setFocusable(true);
        xBtn.setOnClickListener(new SimpleClickListener(this, (byte) 0));

        TextView titleTv = new TextView(this);
        titleTv.setText(displayTitle);
        titleTv.setTextColor(0xFFDDDDDD);
        titleTv.setTextSize(14f);
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleTv.setPadding(0, 0, 16, 0);

        LinearLayout topRow = new LinearLayout(this);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        topRow.setPadding(8, 8, 16, 8);
        topRow.setBackgroundColor(0x66000000);
        topRow.addView(xBtn);
        topRow.addView(titleTv);

        // Right-side toggles: CC (subtitle on/off) + configurable extra button
        TextView cc = new TextView(this);
        cc.setText("CC");
        // Starts blue when a subtitle file was found and neutral otherwise, matching
        // setSubtitleEnabled's colours for the on state.
        cc.setTextColor(subtitleFile != null ? 0xFF7FD4FF : 0xFFDDDDDD);
        cc.setTextSize(14f);
        cc.setPadding(20, 16, 20, 16);
        cc.setContentDescription(ProviderNames.activeConfig().getSubtitlesDescription());
        cc.setClickable(true);
        cc.setFocusable(true);
        cc.setOnClickListener(new SimpleClickListener(this, (byte) 1));
        ccButton = cc;
        topRow.addView(cc);

        topRow.addView(createControlButton("\u27f3", ProviderNames.activeConfig().getRestartDescription(), new ControlClickListener(this, (byte) 0)));
        topRow.addView(createControlButton("\u2922", ProviderNames.activeConfig().getCycleDescription(), new ControlClickListener(this, (byte) 1)));
        // Extra button slot, hidden by default.
        TextView extra = createControlButton(ProviderNames.activeConfig().getTracksLabel(), ProviderNames.activeConfig().getTracksLabel(),
            new ControlClickListener(this, (byte) 2));
        extra.setVisibility(View.GONE);
        extraButton = extra;
        topRow.addView(extra);

        // Window-insets handling for the top row.
        InsetsListener onTopRowInsets = new InsetsListener((byte) 25);
        Field tagField = ViewTagHolder.tagField;
        ViewHelper.onApplyInsets(topRow, onTopRowInsets);
        // The FrameLayout draws later children above earlier ones, so the status column and this
        // top strip sit over the video.
        root.addView(topRow, new FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        ));
        // This is the view that showControls fades in.
        controlBar = topRow;

        // The content view is set before the player is built, so a failure inside the try block
        // can still be shown in the status line.
        setContentView(root);

        // ── ExoPlayer with the resolved user agent ──
        try {
            NetworkSourceFactory netConfig = new NetworkSourceFactory();
            // Allows redirects that switch between http and https. The connect timeout is 10 s and
            // the read timeout 20 s.
            netConfig.allowCrossProtocolRedirects = true;
            netConfig.connectTimeoutMs = 10000;
            netConfig.readTimeoutMs = 20000;
            netConfig.userAgent = userAgent;

            VariantHolder client = new VariantHolder(this, netConfig);
            DataSourceSettings upstreamFactory = new DataSourceSettings(this);
            upstreamFactory.fallbackEnabled = true;

            PlayerBuilder builder = new PlayerBuilder(this,
                new ProviderFactory(upstreamFactory, (byte) 2),
                new ProviderFactory(this, (byte) 3)
            );

            HttpSourceFactory mediaSourceFactory = new HttpSourceFactory(client);
            // Each setting is preceded by a state check that fails once buildCalled is set, so the
            // builder cannot be changed after the player is built.
            IntHelper.checkState(!builder.buildCalled);
            builder.mediaSourceFactory = new ProviderFactory(mediaSourceFactory, (byte) 1);

            BufferConfig loadControl = new BufferConfig(3);
            IntHelper.checkState(!builder.buildCalled);
            builder.loadControl = loadControl;
            builder.handleAudioFocus = true;

            IntHelper.checkState(!builder.buildCalled);
            builder.retryOnError = true;

            IntHelper.checkState(!builder.buildCalled);
            // Marked as built just before the player is constructed from it.
            builder.buildCalled = true;
            PlaybackPlayer exo = new PlaybackPlayer(builder);
            playerView.setPlayer(exo);
            PlayerListener listener = new PlayerListener(exo, this);
            // The listener is added before prepare, so it sees the first state changes and errors.
            exo.listeners.add(listener);

            MediaItemHolder mediaItem = buildMediaItem(urlIn, mimeType);
            currentMime = mimeType;
            exo.setMediaItem(mediaItem); exo.prepare(); exo.setPlayWhenReady(true);
            // Assigned only after setMediaItem, prepare and play-when-ready all succeed. If any
            // step throws, the field stays null and the catch below shows the load-error prefix
            // plus the message, and reveals retry.
            player = exo;
        } catch (Exception e) {
            android.util.Log.e("PlayerActivity", "player init failed: " + e.getMessage());
            if (statusText != null) {
                statusText.setText(ProviderNames.activeConfig().getLoadErrorPrefix() + (e.getMessage() == null ? "" : e.getMessage()));
            }
            if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
        }

        // The title is set last, so SavePosition stays inactive while onCreate is still running.
        setTitle(displayTitle);
        title = displayTitle;
        rootLayout = root;
    }


    @Override
    public final void onDestroy() {
        if (currentActivity == this) currentActivity = null;
        uiHandler.removeCallbacksAndMessages(null);
        hideHandler.removeCallbacksAndMessages(null);
        if (overlay != null) {
            final android.view.ViewParent parent = overlay.getParent();
            final FrameLayout vg = parent instanceof FrameLayout ? (FrameLayout) parent : null;
            if (vg != null) vg.removeView(overlay);
        }
        overlay = null;
        if (dialog != null) dialog.dismiss();
        dialog = null;
        // With the view nulled, applyAspectMode becomes a no-op.
        playerView = null;
        // Remember where the user stopped. Position + duration come from the
        // still-live player.
        PlaybackPlayer p = player;
        if (p != null) {
            try {
                // Saves while the player is still alive, since position and duration are read from
                // it. A non-positive duration skips the save, and any Throwable is swallowed so
                // teardown always continues.
                if (p.getDuration() > 0L) SavePosition(p.getCurrentPosition(), p.getDuration());
            } catch (Throwable ignored) {}
        }
        // Released only after the position has been read.
        try { if (player != null) player.release(); } catch (Exception e) {
            ContextRestorer.logWarning("release failed: ", e.getMessage(), "PlayerActivity");
        }
        player = null;
        super.onDestroy();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved as enum names and parsed back with valueOf in onCreate.
        outState.putString("rotation", orientation.name());
        outState.putString("aspect", aspectMode.name());
    }

    @Override
    public final void onStart() {
        super.onStart();
        PlaybackPlayer p = player;
        // The player survives stop and start. It is only paused in onStop and resumed here.
        if (p != null) { p.setPlayWhenReady(true); }
    }

    @Override
    public final void onStop() {
        super.onStop();
        PlaybackPlayer p = player;
        if (p != null) { p.setPlayWhenReady(false); }
    }


    /** Reload the stream from the intent's URL with a different MIME type (no subtitle attached). */
    public final void switchSource(final String mime) {
        // currentMime is updated even when the URL or player is missing and nothing is reloaded.
        currentMime = mime;
        final String urlIn = getIntent().getStringExtra("url");
        String url = urlIn;
        if (url == null) return;
        PositionHolder clipping = new PositionHolder();
        new SourceOptions();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList emptyHolder = ImmutableList.of();
        TrackGroupArrayInput noSubtitles = TrackGroupArrayInput.EMPTY;
        TrackHolder tracks = new TrackHolder();
        MetadataDefaults metadata = MetadataDefaults.DEFAULT;
        android.net.Uri uri = android.net.Uri.parse(url);
        // Uses an empty subtitle list instead of subtitleFile, so a reloaded source plays without
        // the attached .srt.
        LocalConfiguration localCfg = uri != null
                ? new LocalConfiguration(uri, mime, null, streamKeys, noSubtitles, -9223372036854775807L)
                : null;
        MediaItemHolder item = new MediaItemHolder("", new ExtractorFactory(clipping), localCfg, new ParamsHolder(tracks), MediaDefaults.EMPTY, metadata);
        final PlaybackPlayer exo = player;
        if (exo == null) return;
        // Uses the same set, prepare and play-when-ready sequence as onCreate.
        exo.setMediaItem(item); exo.prepare(); exo.setPlayWhenReady(true);
    }


    public final void SavePosition(final long position, final long duration) {
        // If in doubt, don't clobber — and never wipe real data on a hiccup.
        final String t = title;
        // Skips positions under 10 s, non-positive durations and a blank title.
        if (position < 10000L || duration <= 0 || StringUtils2.isBlank(t)) return;
        try {
            JSONObject positions = loadPositions();
            JSONObject existing = positions.optJSONObject(t);
            final long saved = existing == null ? 0L : existing.optLong("pos", 0L);
            // A position never moves backwards. With 600000 ms saved, a call with 300000 returns
            // here, while 900000 replaces the entry and stamps "at".
            if (saved > position) return;
            positions.put(t, new JSONObject()
                .put("pos", position).put("dur", duration)
                .put("at", System.currentTimeMillis()));
            // Keep the file bounded to 50 titles.
            final Iterator<String> keysIt = positions.keys();
            IteratorSequence keyReader = new IteratorSequence(keysIt, (byte) 4);
            List keys = SequenceUtils.toList(new ConstrainedSequence(keyReader));
            // Above 50 keys, the list is ordered by ComparatorAdapter over the positions object,
            // and every key after the first 50 is removed. For example, 53 keys lose 3.
            if (keys.size() > 50) {
                List ordered = CollectionOps.sortedWith(keys, new ComparatorAdapter(positions, (byte) 4));
                for (Object k : CollectionOps.drop(ordered, 50)) positions.remove((String) k);
            }
            // Atomic write: temp file → rename.
            File target = new File(getFilesDir(), "player_positions.json");
            File tmp = new File(target.getParentFile(), target.getName() + ".tmp");
            FileUtils.writeText(tmp, positions.toString());
            // The JSON is written to a .tmp file and then renamed over the target. If the rename
            // fails, the target is deleted and the rename tried once more. Any Throwable is
            // swallowed.
            if (!tmp.renameTo(target)) { target.delete(); tmp.renameTo(target); }
        } catch (Throwable ignored) {}
    }


    public final void scheduleHide() {
        hideHandler.removeCallbacks(hideControlsTask);
        // When not playing, no hide is queued, so the controls stay up until a later call finds
        // playback running.
        if (isPlaying()) hideHandler.postDelayed(hideControlsTask, 10000L);
    }

    public final void setSubtitleEnabled(boolean enabled) {
        PlaybackPlayer p = player;
        if (p == null) return;
        // Copies the current parameters into a builder, changes one flag and applies the result,
        // so all other track settings are kept.
        TrackParams current = (TrackParams) p.getTrackSelectionParameters();
        TrackParamsBuilder b = new TrackParamsBuilder(current);
        // Disable the text track type while subtitles are off.
        b.setFlag(3, !enabled);
        p.setTrackSelectionParameters(b.build());
        TextView b2 = ccButton;
        // With no player, the method returns before this point, so the button colour changes only
        // when the parameters were actually applied.
        if (b2 != null) b2.setTextColor(subtitleFile == null
            ? 0xFFDDDDDD : (enabled ? 0xFF7FD4FF : 0xFF888888));
    }

    /** A panel auto-hides only while autoHide is on and the video plays. */
    public final boolean shouldHidePanel() {
        return autoHide && isPlaying();
    }

    public final void showControls() {
        View controls = controlBar;
        if (controls == null) return;
        if (controls.getVisibility() != View.VISIBLE) {
            // A hidden strip starts at alpha 0 so the 160 ms animation fades it in. An already
            // visible strip animates from its current alpha.
            controls.setAlpha(0f); controls.setVisibility(View.VISIBLE);
        }
        controls.animate().alpha(1f).setDuration(160).start();
        // Every call restarts the 10 s hide countdown.
        scheduleHide();
    }

    // Picks a free `<title>.en[.N].srt` file next to the local movie, or in the app's subtitles folder.
    public final File createSubtitleFile(String title) {
        String safe = sanitizeFileName(title);
        // Falls back to "subtitle" when sanitizing leaves nothing usable.
        final String safeTitle = StringUtils2.isBlank(safe) ? "subtitle" : safe;
        File dir = null;
        String filePathIn = this.filePath;
        if (filePathIn != null) {
            File f = new File(filePathIn);
            File d = f.getParentFile();
            // The movie's folder is used only when it exists as a parent and is writable.
            // Otherwise the app's subtitles folder is created and used.
            if (d != null && d.canWrite()) dir = d;
        }
        if (dir == null) {
            File fallback = new File(getFilesDir(), "subtitles");
            fallback.mkdirs();
            dir = fallback;
        }
        File out = new File(dir, safeTitle + ".en.srt");
        int n = 0;
        // Tries "<t>.en.srt", then "<t>.en.1.srt", "<t>.en.2.srt" and so on. If the first two
        // exist, "<t>.en.2.srt" is returned. Only a name is picked here, and no file is created.
        while (out.exists()) {
            out = new File(dir, safeTitle + ".en." + (++n) + ".srt");
        }
        return out;
    }

    /**
     * Builds an unattached text button styled like the CC toggle. The click action is wrapped in
     * ViewClickListener, and the caller adds the button to a layout.
     */
    public final TextView createControlButton(String label, String contentDescription, Function0 action) {
        TextView btn = new TextView(this);
        btn.setText(label);
        btn.setTextColor(0xFFDDDDDD);
        btn.setTextSize(14f);
        btn.setPadding(20, 16, 20, 16);
        btn.setContentDescription(contentDescription);
        btn.setClickable(true);
        btn.setFocusable(true);
        btn.setOnClickListener(new ViewClickListener(action, (byte) 1));
        return btn;
    }

}
