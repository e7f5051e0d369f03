// Stand-in for kotlinx.coroutines' JobNode / JobCancellingNode (renamed): a completion handler installed on a job, which reads that job.
package unnamed;

public abstract class JobCancelHandler {
    public Cancellable job;

    public Cancellable getJob() {
        return job;
    }

    public abstract boolean isCancellable();

    /** Called when the job completes or is cancelled, with the cause. */
    public abstract void onCancellation(Throwable cause);
}
