package unnamed;

import android.app.AlertDialog;
import android.view.View;

import space.garsatro.android.player.PlayerActivity;

/** PlayerActivity's top-row clicks: kind 0 closes the player, kind 1 turns subtitles on or off, or searches for one when there is none. */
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
        if (activity.subtitleFile == null) {
            // No subtitle yet: search OpenSubtitles (TaskDispatcher kind 20) while a dialog says so;
            // the results dialog replaces it.
            activity.errorDialog = new AlertDialog.Builder(activity).setMessage(ProviderNames.activeConfig().searchingOpenSubtitles()).show();
            Thread search = new Thread(new TaskDispatcher(activity, activity.getIntent().getStringExtra("url"), (byte) 20), "subs-search");
            search.setDaemon(true);
            search.start();
            return;
        }
        boolean enabled = !player.getTrackSelectionParameters().disabledTrackTypes.contains(3);
        activity.setSubtitleEnabled(!enabled);
    }
}
