package unnamed;

import android.view.View;

import space.garsatro.android.player.PlayerActivity;

/** PlayerActivity's top-row clicks: kind 0 closes the player, kind 1 turns subtitles on or off. */
public final class SimpleClickListener implements View.OnClickListener {
    public final PlayerActivity activity;
    public final byte kind;

    public SimpleClickListener(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        PlaybackPlayer player = activity.player;
        if (player == null) return;
        boolean enabled = !player.getTrackSelectionParameters().disabledTrackTypes.contains(3);
        activity.setSubtitleEnabled(!enabled);
    }
}
