// Stand-in for kotlinx.coroutines' BlockingEventLoop (renamed): the event loop of one thread.
package unnamed;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

public final class ThreadTaskLoop extends TaskLoop {
    public final Thread thread;

    public ThreadTaskLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (this) {
            enqueue(block instanceof DispatchedTask ? (DispatchedTask) block : block::run);
        }
        LockSupport.unpark(this.thread);
    }

    /** 0 while tasks wait, else no wake-up is due. */
    @Override
    public long getIdleTimeout() {
        ph queue = this.taskQueue;
        return queue == null || queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    /** Forgets this loop for its thread, then runs what is still queued. */
    @Override
    public void shutdown() {
        if (ThreadLocalHolder.current.get() == this) {
            ThreadLocalHolder.current.remove();
        }
        while (runNextTask()) {
        }
    }
}
