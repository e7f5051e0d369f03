// Stand-in for media3's HandlerWrapper/SystemHandlerWrapper (renamed): an android Handler.
package unnamed;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /**
     * Each call wraps the Handler's message in a new MessageRecord, whereas media3's
     * SystemHandlerWrapper reuses message wrappers from a pool.
     */
    public MessageRecord obtainMessage(int what, Object obj) {
        return new MessageRecord(handler.obtainMessage(what, obj));
    }

    public MessageRecord obtainMessage(int what, int arg1, int arg2) {
        return new MessageRecord(handler.obtainMessage(what, arg1, arg2));
    }
}
