/*
 * Runs as a scoped task in the given continuation and context, and its shouldSuppress returns
 * false for every throwable.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NonFatalHandler extends ScopedTask {
    public NonFatalHandler(Continuation continuation2, CoroutineContext taskContext) {
        super(continuation2, taskContext);
    }

    @Override
    public final boolean shouldSuppress(Throwable th) {
        return false;
    }
}
