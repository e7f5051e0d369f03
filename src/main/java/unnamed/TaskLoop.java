/*
 * Coroutine dispatcher base that queues DispatchedTask objects in a queue created on first
 * enqueue. Callers drain the queue one task at a time through runNextTask on their own thread. It
 * also keeps a reference count that calls the subclass's shutdown once it is released.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class TaskLoop extends CoroutineDispatcher {
    public ph taskQueue;
    public long refCount;
    public boolean hasPendingRelease;

    public abstract long getIdleTimeout();
    public abstract void shutdown();

    /**
     * Returns false when there is no queue or it is empty; otherwise it runs the head task
     * synchronously.
     */
    public final boolean runNextTask() {
        ph q = this.taskQueue;
        DispatchedTask task;
        if (q != null) {
            ph q2 = q.isEmpty() ? null : q;
            task = q2 == null ? null : (DispatchedTask) q2.removeFirst();
        } else {
            task = null;
        }
        if (task != null) {
            task.run();
            return true;
        }
        return false;
    }

    public final void release(boolean externalThread) {
        // External acquisitions weigh 1 << 32 and local ones weigh 1, so each release must pass
        // the same flag as its acquire. Shutdown runs only when the total reaches zero or below
        // after at least one local acquire.
        long j = externalThread ? 4294967296L : 1L;
        if ((this.refCount -= j) <= 0 && this.hasPendingRelease) {
            shutdown();
        }
    }

    public final void enqueue(DispatchedTask task) {
        ph q = this.taskQueue;
        if (q == null) {
            q = new ph();
            this.taskQueue = q;
        }
        q.addLast(task);
    }

    public final void acquire(boolean externalThread) {
        this.refCount += externalThread ? 4294967296L : 1L;
        if (!externalThread) {
            this.hasPendingRelease = true;
        }
    }

    public static final int MAX_PRIORITY = 0;
}
