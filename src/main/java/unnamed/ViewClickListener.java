package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click that runs an action (kind 0 in the compatibility player, kind 1 in PlayerActivity). */
public final class ViewClickListener implements View.OnClickListener {
    public final Function0 action;
    public final byte kind;

    public ViewClickListener(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
