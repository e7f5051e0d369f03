/*
 * A full-screen video player built on LibVLC that takes a stream URL, title, optional user agent
 * and start position from the launching intent, and builds its whole view tree in code. onCreate
 * sets up the window, views and player objects, onStart attaches the video layout and loads the
 * media once per start cycle, onStop stops playback and records a resume position, and onDestroy
 * releases everything. The flags started, failed and positionFromPlayer, together with
 * startPositionMs and durationMs, are shared across these lifecycle methods and the progress and
 * failure paths. A main-thread handler schedules the hide-controls and timeout tasks, and fail()
 * reports a failure reason back to the caller as the activity result.
 */
package space.garsatro.android.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.net.URL;
import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

import unnamed.ViewClickListener;
import unnamed.ActivityClickListener;
import unnamed.AppStrings;
import unnamed.InsetsListener;
import unnamed.PlayerAction;
import unnamed.PlayerEventListener;
import unnamed.PlayerTask;
import unnamed.PlayerSeekListener;
import unnamed.TimeFormat;
import unnamed.TrackChoiceListener;
import unnamed.LegacyInsetsController;
import unnamed.Api30InsetsController;
import unnamed.Api35InsetsController;
import unnamed.ResultBase;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import unnamed.Geometry;
import unnamed.ViewHelper;
import unnamed.ViewWrapper;
import unnamed.ComposeActivityBase;
import kotlin.text.StringsKt;

public final class CompatPlayerActivity extends ComposeActivityBase {

    /**
     * Set in onCreate only after the URL passes the blank check. onDestroy clears it only while it
     * still points at this activity, so an older instance being destroyed never clears a newer
     * one.
     */
    public static CompatPlayerActivity currentInstance;

    public LinearLayout topBar;

    public LinearLayout bottomBar;

    public TextView statusTitle;

    public TextView statusSubtitle;

    public TextView playButton;

    public SeekBar seekBar;

    public TextView timeLabel;

    public TextView audioButton;

    public TextView subtitleButton;

    /**
     * The position where playback should begin, never negative. onStart passes it to LibVLC in
     * whole seconds, and onStop overwrites it with the resume position.
     */
    public long startPositionMs;

    /**
     * True once media has been set and play() called in the current start cycle. It stops onStart
     * from reloading the media on every start, and both onStop and releasePlayer reset it.
     */
    public boolean started;

    /**
     * When true, onStop takes the resume position from the player's current time instead of
     * keeping startPositionMs. onStop clears it again.
     */
    public boolean positionFromPlayer;

    /**
     * A one-way latch that makes fail() run only once. It also makes onStart and onStop leave the
     * player alone.
     */
    public boolean failed;

    /**
     * While this is true, updateProgress updates the time label but leaves the seek bar alone, so
     * it does not fight a drag in progress.
     */
    public boolean seeking;

    /**
     * The last positive total duration reported. A later update with zero or a negative total
     * keeps this value, and onStop resets it to 0.
     */
    public long durationMs;

    public AlertDialog trackDialog;

    public LibVLC libVlc;

    public MediaPlayer mediaPlayer;

    public Media media;

    public VLCVideoLayout videoLayout;

    public String mediaUrl = "";

    public String userAgent = "GarsaTro/1.0 Android";

    /**
     * Bound to the main looper so posted tasks run on the UI thread, where the views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as a field so removeCallbacks can cancel exactly this Runnable before it is posted
     * again.
     */
    public final PlayerTask hideControlsTask = new PlayerTask(this, (byte) 0);

    public final PlayerTask timeoutTask = new PlayerTask(this, (byte) 1);

    /**
     * Action 0 is ACTION_DOWN, so each new touch shows the controls and restarts the hide delay.
     * The event is still passed to super so child views receive it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == 0) {
            showControls();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String stringExtra = getIntent().getStringExtra("url");
        // A missing extra becomes an empty string, which the blank check below turns into
        // finish().
        this.mediaUrl = stringExtra == null ? "" : stringExtra;
        String stringExtra2 = getIntent().getStringExtra("title");
        String title = stringExtra2 == null ? "GarsaTro" : stringExtra2;
        if (StringsKt.isBlank(this.mediaUrl)) {
            finish();
            return;
        }
        currentInstance = this;
        // A null, empty or whitespace-only extra falls back to the default agent string.
        String userAgentExtra = getIntent().getStringExtra("user_agent");
        if (userAgentExtra != null) {
            if (StringsKt.isBlank(userAgentExtra)) {
                userAgentExtra = null;
            }
            if (userAgentExtra == null) {
                userAgentExtra = "GarsaTro/1.0 Android";
            }
        } else {
            userAgentExtra = "GarsaTro/1.0 Android";
        }
        this.userAgent = userAgentExtra;
        // A negative extra is clamped to 0. For example, -5000 becomes 0, and then onStart adds no
        // start-time option.
        this.startPositionMs = Math.max(getIntent().getLongExtra("position_ms", 0L), 0L);
        // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE, and flag 128 is FLAG_KEEP_SCREEN_ON, which
        // stops the screen sleeping during playback.
        setRequestedOrientation(6);
        getWindow().addFlags(128);
        Geometry.setEdgeToEdge(getWindow(), false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the video extend into
        // the cutout area.
        attributes.layoutInDisplayCutoutMode = 1;
        window.setAttributes(attributes);
        View decorView = getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        // Chooses an insets controller by SDK level: 35 and up, 30 to 34, or older. All three are
        // then driven through the same two calls.
        ResultBase windowInsetsControllerCompat = sdkInt >= 35 ? new Api35InsetsController(getWindow(), new ViewWrapper(decorView)) : sdkInt >= 30 ? new Api30InsetsController(getWindow(), new ViewWrapper(decorView)) : new LegacyInsetsController(getWindow(), new ViewWrapper(decorView));
        windowInsetsControllerCompat.hideSystemBars();
        windowInsetsControllerCompat.setTransientBarsBehavior();
        // Only the host is logged, never the full stream URL
        String host;
        try {
            host = new URL(this.mediaUrl).getHost();
        } catch (Throwable e) {
            host = "?";
        }
        // The check compares against the default string, so a channel that supplies exactly the
        // default agent is still logged as "default".
        String uaSource = "GarsaTro/1.0 Android".equals(this.userAgent) ? "default" : "channel";
        Log.i("CompatPlayer", "compat player: " + host + " (ua=" + uaSource + ", title=" + title + ")");
        // Children are layered in the order they are added: the video surface at the bottom, then
        // the centred status text, then the top and bottom bars above it.
        FrameLayout root = new FrameLayout(this);
        VLCVideoLayout videoViews = new VLCVideoLayout(this);
        videoViews.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        root.addView(videoViews);
        this.videoLayout = videoViews;
        LinearLayout status = new LinearLayout(this);
        status.setOrientation(1);
        status.setGravity(17);
        status.setPadding(24, 0, 24, 0);
        TextView statusTitleView = new TextView(this);
        statusTitleView.setText(AppStrings.get().loadingText());
        statusTitleView.setTextColor(-30618);
        statusTitleView.setTextSize(16.0f);
        statusTitleView.setGravity(1);
        this.statusTitle = statusTitleView;
        TextView statusSubtitleView = new TextView(this);
        statusSubtitleView.setTextColor(-6710887);
        statusSubtitleView.setTextSize(12.0f);
        statusSubtitleView.setGravity(1);
        this.statusSubtitle = statusSubtitleView;
        status.addView(this.statusTitle);
        status.addView(this.statusSubtitle);
        root.addView(status, new FrameLayout.LayoutParams(-1, -2, 17));
        TextView backButton = new TextView(this);
        backButton.setText("✕");
        backButton.setTextColor(-1);
        backButton.setTextSize(20.0f);
        backButton.setPadding(24, 16, 24, 16);
        backButton.setContentDescription(AppStrings.get().closeLabel());
        backButton.setMinWidth(72);
        backButton.setMinHeight(72);
        backButton.setGravity(17);
        backButton.setClickable(true);
        backButton.setFocusable(true);
        backButton.setOnClickListener(new ActivityClickListener(this, (byte) 0));
        TextView titleLabel = new TextView(this);
        titleLabel.setText(title);
        titleLabel.setTextColor(-2236963);
        titleLabel.setTextSize(14.0f);
        titleLabel.setMaxLines(1);
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);
        titleLabel.setPadding(0, 0, 16, 0);
        // Both track buttons start GONE (visibility 8). Each opens showTrackPicker through its
        // PlayerAction.
        TextView audioButton = createButton(AppStrings.get().audioLabel(), AppStrings.get().audioLabel(), new PlayerAction(this, (byte) 1));
        audioButton.setVisibility(8);
        TextView subtitleButton = createButton(AppStrings.get().subtitlesLabel(), AppStrings.get().subtitlesLabel(), new PlayerAction(this, (byte) 2));
        subtitleButton.setVisibility(8);
        this.audioButton = audioButton;
        this.subtitleButton = subtitleButton;
        LinearLayout top = new LinearLayout(this);
        top.setOrientation(0);
        top.setGravity(16);
        top.setPadding(8, 8, 16, 8);
        top.setBackgroundColor(0x66000000);
        top.addView(backButton);
        top.addView(titleLabel, new LinearLayout.LayoutParams(0, -2, 1.0f));
        top.addView(subtitleButton);
        top.addView(audioButton);
        ViewHelper.onApplyInsets(top, new InsetsListener((byte) 4));
        this.topBar = top;
        root.addView(top, new FrameLayout.LayoutParams(-1, -2, 48));
        TextView playButton = createButton("▶", AppStrings.get().playPauseLabel(), new PlayerAction(this, (byte) 0));
        SeekBar seekBar = new SeekBar(this);
        // The seek bar uses a fixed 0 to 1000 scale regardless of the media length, and
        // updateProgress maps the position onto it. It starts disabled.
        seekBar.setMax(1000);
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
        TextView timeLabel = new TextView(this);
        timeLabel.setText("");
        timeLabel.setTextColor(-2236963);
        timeLabel.setTextSize(13.0f);
        timeLabel.setPadding(16, 8, 16, 8);
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(0);
        bottom.setGravity(16);
        bottom.setPadding(8, 0, 0, 0);
        bottom.setBackgroundColor(0x66000000);
        bottom.addView(playButton);
        bottom.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1.0f));
        bottom.addView(timeLabel);
        ViewHelper.onApplyInsets(bottom, new InsetsListener((byte) 3));
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.timeLabel = timeLabel;
        this.bottomBar = bottom;
        root.addView(bottom, new FrameLayout.LayoutParams(-1, -2, 80));
        // The status views are already built at this point, so if LibVLC fails to start, fail()
        // can show the error. setContentView runs afterwards in either case, so the error screen
        // is what appears instead of a crash.
        try {
            LibVLC libVlc = new LibVLC(this);
            this.libVlc = libVlc;
            MediaPlayer player = new MediaPlayer(libVlc);
            this.mediaPlayer = player;
            player.setEventListener(new PlayerEventListener(this, (byte) 3));
            player.setVideoScale(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
        } catch (Throwable e) {
            Log.e("CompatPlayer", "compat player could not start: " + e);
            fail(AppStrings.get().startFailedText(), e.toString());
        }
        setContentView(root);
    }

    /**
     * Gives every control button the same text styling and accessibility label. The Kotlin
     * Function0 is wrapped so it runs on click.
     */
    public final TextView createButton(String label, String contentDescription, Function0 onClick) {
        TextView view = new TextView(this);
        view.setText(label);
        view.setTextColor(-2236963);
        view.setTextSize(14.0f);
        view.setPadding(20, 16, 20, 16);
        view.setContentDescription(contentDescription);
        view.setClickable(true);
        view.setFocusable(true);
        view.setOnClickListener(new ViewClickListener(onClick, (byte) 0));
        return view;
    }

    /**
     * A non-positive totalMs keeps the previously known duration. For example, position 90000 with
     * total 3600000 gives the label "pos / total" and progress 1000*90000/3600000 = 25. A position
     * past the end is clamped to 1000, and with no known duration the label shows only the
     * position and the bar is left unchanged.
     */
    public final void updateProgress(long positionMs, long totalMs) {
        long durationMs2 = totalMs > 0 ? totalMs : this.durationMs;
        this.durationMs = durationMs2;
        TextView timeLabel = this.timeLabel;
        if (timeLabel != null) {
            timeLabel.setText(durationMs2 > 0 ? TimeFormat.format(positionMs) + " / " + TimeFormat.format(durationMs2) : TimeFormat.format(positionMs));
        }
        if (!this.seeking && durationMs2 > 0) {
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(RangesKt.coerceIn((int) ((1000 * positionMs) / durationMs2), 0, 1000));
            }
        }
    }

    /**
     * The order matters here. The timeout is cancelled and the player released first, so the
     * following showControls finds no player and schedules no auto-hide, leaving the error
     * visible. The result is 0 (RESULT_CANCELED), and the failure extra carries the reason to the
     * caller.
     */
    public final void fail(String failure, String message) {
        if (this.failed) {
            return;
        }
        this.failed = true;
        this.handler.removeCallbacks(this.timeoutTask);
        Log.w("CompatPlayer", "compat player failed: " + message);
        releasePlayer();
        showStatus(failure, message);
        showControls();
        setResult(0, new Intent().putExtra("failure", failure));
    }

    /**
     * Any pending hide is removed before an optional repost, so at most one hide task is queued at
     * a time, 6 seconds after the latest call.
     */
    public final void showControls() {
        View topBar = this.topBar;
        if (topBar != null) {
            topBar.setVisibility(0);
        }
        View bottomBar = this.bottomBar;
        if (bottomBar != null) {
            bottomBar.setVisibility(0);
        }
        this.handler.removeCallbacks(this.hideControlsTask);
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // Controls hide themselves again only while something is playing
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.handler.postDelayed(this.hideControlsTask, 6000L);
        }
    }

    public final void hideStatus() {
        TextView textView = this.statusTitle;
        if (textView != null) {
            textView.setVisibility(8);
        }
        TextView textView2 = this.statusSubtitle;
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
    }

    /**
     * The text is set before the views are made visible again, in case hideStatus had set them to
     * GONE.
     */
    public final void showStatus(String failure, String message) {
        TextView textView = this.statusTitle;
        if (textView != null) {
            textView.setText(failure);
        }
        TextView textView2 = this.statusSubtitle;
        if (textView2 != null) {
            textView2.setText(message);
        }
        TextView textView3 = this.statusTitle;
        if (textView3 != null) {
            textView3.setVisibility(0);
        }
        TextView textView4 = this.statusSubtitle;
        if (textView4 != null) {
            textView4.setVisibility(0);
        }
    }

    /**
     * The field is nulled first so other methods see no player even if a later step throws. Each
     * step has its own try, so one failure does not skip the rest. The listener is removed first
     * so no events arrive during stop and release.
     */
    public final void releasePlayer() {
        MediaPlayer player = this.mediaPlayer;
        this.mediaPlayer = null;
        if (player != null) {
            try {
                player.setEventListener(null);
            } catch (Throwable ignored) {
            }
            try {
                player.stop();
            } catch (Throwable ignored) {
            }
            try {
                player.detachViews();
            } catch (Throwable ignored) {
            }
            try {
                player.release();
            } catch (Throwable ignored) {
            }
        }
        try {
            Media oldMedia = this.media;
            if (oldMedia != null) {
                oldMedia.release();
            }
        } catch (Throwable ignored) {
        }
        this.media = null;
        this.started = false;
    }

    /**
     * The views are reattached on every start because onStop detaches them. Media is only created
     * when started is false.
     */
    @Override
    public final void onStart() {
        super.onStart();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        VLCVideoLayout vLCVideoLayout = this.videoLayout;
        if (vLCVideoLayout == null || this.failed) {
            return;
        }
        try {
            mediaPlayer.attachViews(vLCVideoLayout, null, true, false);
        } catch (Throwable e) {
            Log.w("CompatPlayer", "video views not attached: " + e.getMessage());
        }
        if (this.started) {
            return;
        }
        LibVLC vlc = this.libVlc;
        if (vlc == null) {
            return;
        }
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            return;
        }
        // The previous Media is released before a new one replaces it.
        Media oldMedia = this.media;
        if (oldMedia != null) {
            oldMedia.release();
        }
        Media newMedia = new Media(vlc, Uri.parse(this.mediaUrl));
        // Requests hardware decoding for the new Media.
        newMedia.setHWDecoderEnabled(true, false);
        newMedia.addOption(":http-user-agent=" + this.userAgent);
        long startTime = this.startPositionMs;
        if (startTime > 0) {
            // LibVLC takes the start time in seconds, and the integer division truncates: 90500 ms
            // becomes start-time=90.
            newMedia.addOption(":start-time=" + (startTime / 1000));
        }
        this.media = newMedia;
        player.setMedia(newMedia);
        player.play();
        this.started = true;
        this.handler.removeCallbacks(this.timeoutTask);
        // The timeout is cancelled and reposted, so each new load gets a fresh 45 second window.
        this.handler.postDelayed(this.timeoutTask, 45000L);
    }

    /**
     * Both pending tasks are cancelled, even after a failure, so neither runs while the activity
     * is not visible.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.handler.removeCallbacks(this.hideControlsTask);
        this.handler.removeCallbacks(this.timeoutTask);
        MediaPlayer player = this.mediaPlayer;
        if (player == null || this.failed) {
            return;
        }
        // Remember where to resume when the activity comes back
        long resumePosition = this.positionFromPlayer ? player.getTime() : this.startPositionMs;
        // The player is stopped and detached but not released, so the next onStart can reload the
        // same URL from resumePosition.
        try {
            player.stop();
        } catch (Throwable ignored) {
        }
        try {
            player.detachViews();
        } catch (Throwable ignored) {
        }
        this.started = false;
        this.positionFromPlayer = false;
        this.startPositionMs = resumePosition;
        this.durationMs = 0L;
        hideStatus();
        // The next start shows the loading text with an empty subtitle until playback resumes.
        showStatus(AppStrings.get().loadingText(), "");
    }

    @Override
    public final void onDestroy() {
        if (currentInstance == this) {
            currentInstance = null;
        }
        // Passing null removes every pending callback and message, including both tasks.
        this.handler.removeCallbacksAndMessages(null);
        Dialog dialog = this.trackDialog;
        if (dialog != null) {
            // An open track dialog is dismissed so it does not outlive its activity.
            dialog.dismiss();
        }
        this.trackDialog = null;
        // The player and media are released before the LibVLC instance they were created from.
        releasePlayer();
        try {
            LibVLC vlc = this.libVlc;
            if (vlc != null) {
                vlc.release();
            }
        } catch (Throwable ignored) {
        }
        this.libVlc = null;
        super.onDestroy();
    }

    /**
     * Nothing is shown when there is no player or at most one track, since there would be nothing
     * to choose.
     */
    public final void showTrackPicker(int type) {
        MediaPlayer player = this.mediaPlayer;
        if (player == null) {
            return;
        }
        // type 1 is audio, anything else subtitles
        MediaPlayer.TrackDescription[] tracks = type == 1 ? player.getAudioTracks() : player.getSpuTracks();
        if (tracks == null || tracks.length <= 1) {
            return;
        }
        int current = type == 1 ? player.getAudioTrack() : player.getSpuTrack();
        Dialog dialog = this.trackDialog;
        // An existing picker is closed first, so only one track dialog is open at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        AlertDialog.Builder title = new AlertDialog.Builder(this).setTitle(type == 1 ? AppStrings.get().audioLabel() : AppStrings.get().subtitlesLabel());
        ArrayList<String> labels = new ArrayList<>(tracks.length);
        for (MediaPlayer.TrackDescription track : tracks) {
            String name;
            // A negative id is the entry that turns the track off, so it gets the localised
            // "disabled" label. A null name becomes an empty string.
            if (track.id < 0) {
                name = AppStrings.get().disabledTrackLabel();
            } else {
                name = track.name;
                if (name == null) {
                    name = "";
                }
            }
            labels.add(name);
        }
        // Preselects the row whose id matches the active track. For example, ids [-1, 2, 5] with
        // current 5 give selected = 2. If no id matches, -1 leaves no row checked.
        int selected = -1;
        for (int index = 0; index < tracks.length; index++) {
            if (tracks[index].id == current) {
                selected = index;
                break;
            }
        }
        // The dialog is stored so a later picker call, or onDestroy, can dismiss it. Cancel only
        // closes the dialog.
        this.trackDialog = title.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), selected, new TrackChoiceListener(tracks, type, player)).setNegativeButton(android.R.string.cancel, null).show();
    }
}
