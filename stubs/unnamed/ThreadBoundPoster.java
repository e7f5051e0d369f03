// Stand-in for media3's ListenerSet (renamed): listeners called on the owner thread's handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class ThreadBoundPoster {
    /** The thread events are delivered on. */
    public final Object owner;
    public final Handler handler;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public ThreadBoundPoster(Looper looper) {
        this.owner = looper.getThread();
        this.handler = new Handler(looper);
    }

    /** Sends the event to every listener; eventFlag -1 means no flag. */
    /** ListenerSet.sendEvent under the name the player code calls. */
    public void send(int eventFlag, ObjectConsumer event) {
        post(eventFlag, event);
    }

    public void post(int eventFlag, ObjectConsumer event) {
        for (Object listener : listeners) {
            handler.post(() -> event.a(listener));
        }
    }
}
