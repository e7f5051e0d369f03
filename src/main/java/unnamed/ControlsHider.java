package unnamed;

import space.garsatro.android.player.PlayerActivity;

/** Kind 3: saves the playback position, then runs again 5 s later; it stops once playback has ended, so the ended title's entry stays removed. */
public final class ControlsHider implements Runnable {
    public final PlayerActivity activity;
    public final byte kind;

    public ControlsHider(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlaybackPlayer player = activity.player;
        if (player == null || player.getPlaybackState() == 4) return;
        activity.SavePosition(player.getCurrentPosition(), player.getDuration());
        activity.uiHandler.removeCallbacks(this);
        activity.uiHandler.postDelayed(this, 5000L);
    }
}
