// Stand-in for the Recomposer's runner Job (renamed); hands on to a kotlinx Job.
package unnamed;

import java.util.concurrent.CancellationException;

public final class RunnerJob {
    public final kotlinx.coroutines.Job job;

    public RunnerJob(kotlinx.coroutines.Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    /** invokeOnCompletion: handler gets the job's cause (null when it completed normally). */
    public void onCompletion(Callback handler) {
        job.invokeOnCompletion(handler);
    }
}
