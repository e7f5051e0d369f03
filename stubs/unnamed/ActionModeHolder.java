// Stand-in for a renamed androidx holder of the floating text ActionMode (TextToolbar).
package unnamed;

import android.view.ActionMode;

public class ActionModeHolder {
    public ActionMode actionMode;
}
