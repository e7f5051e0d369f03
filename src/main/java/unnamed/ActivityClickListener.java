package unnamed;

import android.app.Activity;
import android.view.View;

import space.garsatro.android.player.CompatPlayerActivity;

/** Kind 0: the compatibility player's close button, which closes it with RESULT_OK so the calling player closes too. */
public final class ActivityClickListener implements View.OnClickListener {
    public final CompatPlayerActivity activity;
    public final byte kind;

    public ActivityClickListener(CompatPlayerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
