package unnamed;

import android.view.View;

import space.garsatro.android.player.CompatPlayerActivity;

/** Kind 0 hides the compatibility player's bars; kind 1 is the watchdog that fails a stream that never started playing. */
public final class PlayerTask implements Runnable {
    public final CompatPlayerActivity activity;
    public final byte kind;

    public PlayerTask(CompatPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CompatPlayerActivity a = activity;
        if (kind == 0) {
            View top = a.topBar;
            if (top != null) top.setVisibility(View.GONE);
            View bottom = a.bottomBar;
            if (bottom != null) bottom.setVisibility(View.GONE);
            return;
        }
        if (!a.positionFromPlayer) {
            a.fail(ProviderNames.activeConfig().playbackErrorText(), "VLC: no playback after 45 s");
        }
    }
}
