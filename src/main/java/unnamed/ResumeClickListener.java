package unnamed;

import android.view.View;

import space.garsatro.android.player.PlayerActivity;

/** The resume prompt's "Resume at": seeks to the saved position and removes the prompt. */
public final class ResumeClickListener implements View.OnClickListener {
    public final PlaybackPlayer player;
    public final long position;
    public final PlayerActivity activity;

    public ResumeClickListener(PlaybackPlayer player, long position, PlayerActivity activity) {
        this.player = player;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        player.seekTo(position);
        PlayerActivity.removeOverlay(activity);
    }
}
