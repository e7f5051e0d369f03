// Stand-in for Compose ui's AndroidUiDispatcher (renamed), the state its frame callback (FrameCallbackRunner) works on: queued tasks, the frame callbacks and their spare list, the lock, handler and Choreographer.
package unnamed;

import android.os.Handler;
import android.view.Choreographer;
import java.util.ArrayDeque;
import java.util.ArrayList;

public final class FrameScheduler {
    public final Handler handler;
    public final Choreographer choreographer;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public ArrayList callbacks = new ArrayList();
    public ArrayList spareCallbacks = new ArrayList();
    public boolean frameScheduled;

    public FrameScheduler(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
    }

    /** Runs every queued task, each outside the lock. */
    public void runPending() {
        while (true) {
            Runnable task;
            synchronized (lock) {
                task = tasks.pollFirst();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
