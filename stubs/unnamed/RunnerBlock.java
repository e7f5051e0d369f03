// Stand-in for Compose's MutatorMutex.mutate block (renamed merged suspend lambda; kind 2): runs the block with the runner's mutex held, the newest mutation taking over from one in progress.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RunnerBlock implements Function2 {
    private final SingleRunner runner;
    private final Callback block;
    private final byte kind;

    public RunnerBlock(SingleRunner runner, Callback block, Object unused, byte kind) {
        this.runner = runner;
        this.block = block;
        this.kind = kind;
    }

    /** Runs in the coroutineScope withScope opens: scope is its CoroutineScope. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.getJob(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext());
        Object previous = runner.pending.getAndSet(job);
        if (previous != null && previous != job) {
            ((kotlinx.coroutines.Job) previous).cancel(null);
        }
        while (!runner.job.tryLock(null)) {
            Thread.yield();
        }
        try {
            return block.invoke(scope);
        } finally {
            runner.pending.compareAndSet(job, null);
            runner.job.unlock(null);
        }
    }
}
