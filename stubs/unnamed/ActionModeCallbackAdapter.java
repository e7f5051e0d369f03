// Stand-in for Compose ui's FloatingTextActionModeCallback (renamed): hands a floating action mode's callbacks to the text callback.
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * No onGetContentRect override, so Callback2's default whole-view rectangle applies, unlike
 * Compose's, which uses the selection's bounds.
 */
public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final TextActionCallback callback;

    public ActionModeCallbackAdapter(TextActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
    }
}
