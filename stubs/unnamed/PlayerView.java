// Stand-in for media3's PlayerView (renamed): the player's surface; a black frame with a buffering spinner, no pixels.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class PlayerView extends FrameLayout {
    public PlaybackPlayer player;
    public boolean useController = true;
    /** SHOW_BUFFERING_NEVER 0, WHEN_PLAYING 1, ALWAYS 2. */
    public int showBuffering;
    /** RESIZE_MODE_FIT 0 ... FILL 3, ZOOM 4. */
    public int resizeMode;
    private final ProgressBar spinner;
    private final PlaybackListener listener = new PlaybackListener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updateBuffering();
        }

        @Override
        public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
            updateBuffering();
        }
    };

    public PlayerView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        spinner = new ProgressBar(context);
        spinner.setVisibility(View.GONE);
        addView(spinner, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Only stores the flag; media3's PlayerView also shows or hides its playback controls, which
     * this view doesn't have.
     */
    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public void setShowBuffering(int showBuffering) {
        this.showBuffering = showBuffering;
        updateBuffering();
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public void setPlayer(androidx.media3.exoplayer.ExoPlayer exoPlayer) {
        // media3's PlayerView takes any Player; this cast throws ClassCastException for one that
        // is not a PlaybackPlayer.
        PlaybackPlayer player = (PlaybackPlayer) exoPlayer;
        if (this.player != null) this.player.listeners.remove(listener);
        this.player = player;
        if (player != null) player.listeners.add(listener);
        updateBuffering();
    }

    private void updateBuffering() {
        PlaybackPlayer p = player;
        boolean show = p != null && p.getPlaybackState() == 2
                && (showBuffering == 2 || (showBuffering == 1 && p.isPlayWhenReady()));
        spinner.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
