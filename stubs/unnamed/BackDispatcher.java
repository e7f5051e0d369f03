// Stand-in for androidx.activity's OnBackPressedDispatcher (renamed): the back callbacks, newest last; a back press goes to the newest enabled one, else to the fallback.
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public class BackDispatcher {
    public final ArrayDeque<BackCallback> callbacks = new ArrayDeque<>();
    public final Runnable fallback;
    public boolean hasEnabledCallbacks;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void updateEnabledCallbacks() {
        boolean any = false;
        for (BackCallback callback : callbacks) {
            any |= callback.enabled;
        }
        hasEnabledCallbacks = any;
    }

    public void onBackPressed() {
        Iterator<BackCallback> newestFirst = callbacks.descendingIterator();
        while (newestFirst.hasNext()) {
            BackCallback callback = newestFirst.next();
            if (callback.enabled) {
                callback.handler.run();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
