/*
 * Gives each thread its own TaskLoop. On the first request from a thread it creates a
 * ThreadTaskLoop bound to that thread and stores it in the thread-local, so later calls on the
 * same thread return the same instance.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal current = new ThreadLocal();

    public static TaskLoop getCurrent() {
        ThreadLocal threadLocal = current;
        TaskLoop taskLoop = (TaskLoop) threadLocal.get();
        if (taskLoop != null) {
            return taskLoop;
        }
        ThreadTaskLoop threadTaskLoop = new ThreadTaskLoop(Thread.currentThread());
        threadLocal.set(threadTaskLoop);
        return threadTaskLoop;
    }
}
