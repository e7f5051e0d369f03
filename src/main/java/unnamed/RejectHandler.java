package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** What the app's executors do with a task they refuse; the kind picks the policy. */
public final class RejectHandler implements RejectedExecutionHandler {
    public final byte kind;

    public RejectHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        switch (this.kind) {
            case 0:
                // The agent's worker (unbounded queue) only refuses after shutdown: the task is dropped.
                return;
            default:
                throw new IllegalStateException("RejectHandler kind " + this.kind);
        }
    }
}
