// Stand-in for OkHttp's TaskQueue (renamed): runs scheduled tasks in order on one thread, after their delay, again while perform() asks for it.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskQueue {
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void schedule(AbstractTask task, long delayNanos) {
        executor.schedule(() -> {
            long next = task.perform();
            if (next != -1L) {
                schedule(task, next);
            }
        }, delayNanos, TimeUnit.NANOSECONDS);
    }
}
