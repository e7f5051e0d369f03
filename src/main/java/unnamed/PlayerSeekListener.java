/*
 * Turns seek-bar drags into player seeks. While the thumb is held, the activity's seeking flag is
 * true; on release the flag is cleared, the bar position is converted to a time, and the player
 * seeks there and the activity's progress is updated, but only when the duration is positive and
 * the media is seekable. If the activity has no media player, only the flag is reset.
 */
package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import org.videolan.libvlc.MediaPlayer;

import space.garsatro.android.player.CompatPlayerActivity;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CompatPlayerActivity activity;

    public PlayerSeekListener(CompatPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek is applied once tracking stops.
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        CompatPlayerActivity player = this.activity;
        player.seeking = false;
        long duration = player.durationMs;
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            // Progress is expressed in thousandths of the duration.
            long target = seekBar.getProgress() * duration / 1000L;
            boolean seekable = mediaPlayer.isSeekable();
            String targetText = TimeFormat.format(target);
            String durationText = TimeFormat.format(duration);
            boolean paused = !mediaPlayer.isPlaying();
            Log.i("CompatPlayer",
                    HashHelper.startBuilder("seek to ", targetText, " of ", durationText, " (seekable=").append(seekable).append(", paused=").append(paused)
                    .append(")").toString());
            // A zero or negative duration skips the seek, so an unknown length never sends the
            // player to time 0.
            if (duration > 0L && seekable) {
                mediaPlayer.setTime(target);
                player.updateProgress(target, duration);
            }
        }
    }
}
