package unnamed;

import android.view.View;

import space.garsatro.android.player.PlayerActivity;

/** The Retry button (activity, button): loads the stream again; the resume prompt's Start over (player, activity): plays from 0. */
public final class StartOverClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final PlaybackPlayer player;
    public final View retryButton;

    public StartOverClickListener(PlayerActivity activity, View retryButton) {
        this.activity = activity;
        this.player = null;
        this.retryButton = retryButton;
    }

    public StartOverClickListener(PlaybackPlayer player, PlayerActivity activity) {
        this.activity = activity;
        this.player = player;
        this.retryButton = null;
    }

    @Override
    public final void onClick(View view) {
        if (retryButton == null) {
            player.seekTo(0L);
            PlayerActivity.removeOverlay(activity);
            return;
        }
        PlaybackPlayer p = activity.player;
        // Without a player (it failed to build) the activity starts over.
        if (p == null) {
            activity.recreate();
            return;
        }
        retryButton.setVisibility(View.GONE);
        if (activity.detailText != null) activity.detailText.setText("");
        activity.lastError = null;
        if (p.getPlaybackState() == 1) p.prepare();
        p.setPlayWhenReady(true);
    }
}
