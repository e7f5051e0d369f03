// Stand-in for Compose ui's AndroidTextToolbar state (renamed): the view that starts the floating text action mode and the mode it holds.
package unnamed;

import android.view.View;

public class ActionModeRequest {
    /** The view the floating toolbar is started on. */
    public View activity;
    /** The action mode currently shown, or null. */
    public Object modeRef;
}
