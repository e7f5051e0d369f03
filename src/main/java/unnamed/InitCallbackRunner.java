package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that delivers initialization results to registered callbacks.
 */
public final class InitCallbackRunner implements Runnable {

    public final ArrayList callbacks;
    public final byte mode;

    public InitCallbackRunner(List initCallbacks, int mode, Throwable error) {
        java.util.Objects.requireNonNull(initCallbacks, "initCallbacks cannot be null");
        // This is a copy, so later changes to the caller's list do not change what run() visits.
        this.callbacks = new ArrayList(initCallbacks);
        this.mode = (byte) mode;
    }

    @Override
    public final void run() {
        ArrayList callbacks = this.callbacks;
        int count = callbacks.size();
        // Mode 1 sets each loadState to TRUE and status.current to a new ImmutableBool(true). Every other mode sets only status.current,
        // to r02.emojiLoadFailed.
        if (mode != 1) {
            for (int i = 0; i < count; i++) {
                EmojiInitCallback callback = (EmojiInitCallback) callbacks.get(i);
                callback.status.current = r02.emojiLoadFailed;
            }
        } else {
            for (int i = 0; i < count; i++) {
                EmojiInitCallback callback = (EmojiInitCallback) callbacks.get(i);
                callback.loadState.setValue(Boolean.TRUE);
                callback.status.current = new ImmutableBool(true);
            }
        }
    }
}
