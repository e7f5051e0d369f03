/*
 * A Runnable posted against the player activity: kind 0 drops the resume prompt through
 * PlayerActivity.removeOverlay, and any other kind hides the control bar.
 */
package unnamed;

import android.view.View;

import space.garsatro.android.player.PlayerActivity;

/** Kind 0 removes the resume prompt, kind 1 hides the control bar. */
public final class RemoveResumeRunnable implements Runnable {
    public final PlayerActivity activity;
    public final byte kind;

    public RemoveResumeRunnable(PlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            PlayerActivity.removeOverlay(activity);
            return;
        }
        // Every kind except 0 lands here; when the control bar is null the run does nothing.
        View bar = activity.controlBar;
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
