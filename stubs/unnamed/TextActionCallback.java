// Stand-in for Compose ui's TextActionModeCallback (renamed): the callbacks of the text toolbar's action mode.
package unnamed;

import android.view.ActionMode;

public interface TextActionCallback extends ActionMode.Callback {
}
