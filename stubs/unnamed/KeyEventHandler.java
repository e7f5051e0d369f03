// Stand-in for a renamed Compose ui key-event handler (onKeyEvent); dispatch gives Boolean whether it was consumed.
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent event);

    static Object dispatch(KeyEventHandler handler, KeyEvent event) {
        return Boolean.valueOf(handler.onKeyEvent(event));
    }
}
