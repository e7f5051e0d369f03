// Stand-in for kotlinx.coroutines' ScopeCoroutine as withContext's DispatchedCoroutine extends it (renamed); hands on to kotlinx's ScopeCoroutine.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class ResumableBase extends ScopeCoroutine {
    /** The caller's continuation, resumed with the block's result. */
    public final Continuation continuation;

    public ResumableBase(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
        this.continuation = continuation;
    }

    public abstract void tryResume(Object state);

    public void resume(Object state) {
        tryResume(state);
    }

    @Override
    protected void afterCompletion(Object state) {
        resume(state);
    }

    @Override
    protected void afterResume(Object state) {
        resume(state);
    }
}
