// Stand-in for a renamed library serial queue: drain() runs the queued tasks in order.
package unnamed;

import java.util.ArrayDeque;

public class AsyncQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public static void drain(AsyncQueue queue) {
        while (true) {
            Runnable task;
            synchronized (queue.tasks) {
                task = queue.tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
