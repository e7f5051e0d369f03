package unnamed;

public final class DelayedRunnable extends RunnableTask {
    public final Runnable task;

    public DelayedRunnable(long delayNanos, Runnable task) {
        super(delayNanos);
        this.task = task;
    }

    @Override // RunnableTask
    public final void run() {
        this.task.run();
    }

    /**
     * The task's own text is appended to the base description.
     */
    @Override // RunnableTask
    public final String toString() {
        return super.toString() + this.task;
    }
}
