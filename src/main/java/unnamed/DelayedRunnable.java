/*
 * A kotlinx coroutines event-loop DelayedTask, created with a delay in nanoseconds, that simply
 * runs the wrapped Runnable when the loop runs it.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase.DelayedTask;

public final class DelayedRunnable extends DelayedTask {
    public final Runnable task;

    public DelayedRunnable(long delayNanos, Runnable task) {
        super(delayNanos);
        this.task = task;
    }

    @Override // DelayedTask
    public final void run() {
        this.task.run();
    }

    @Override // DelayedTask
    public final String toString() {
        // Appends the wrapped task to the superclass description.
        return super.toString() + this.task;
    }
}
