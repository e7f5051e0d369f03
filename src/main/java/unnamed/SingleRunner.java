/*
 * Pairs a pending-value slot, which starts out null, with a Mutex. runWithin builds a RunnerBlock
 * from the runner and callback and passes it to CoroutineScopes.withScope together with the
 * caller's continuation, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleRunner {
    public final AtomicReference pending;
    public final Mutex job;

    public SingleRunner() {
        this.pending = new AtomicReference<>(null);
        this.job = new Mutex();
    }

    public static Object runWithin(SingleRunner singleRunner, Callback callback, Continuation continuation) {
        singleRunner.getClass();
        RunnerBlock block = new RunnerBlock(singleRunner, callback, null, (byte) 2);
        return CoroutineScopes.withScope(block, continuation);
    }
}
