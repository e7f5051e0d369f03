// Stand-in for kotlinx.coroutines' ScopeCoroutine (renamed); hands on to kotlinx-coroutines' internal ScopeCoroutine.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class ScopedTask extends ScopeCoroutine {
    public ScopedTask(Continuation continuation, CoroutineContext context) {
        super(context, continuation);
    }

    /** The project's name for JobSupport.childCancelled: true when a child's failure cancels this scope too. */
    public boolean shouldSuppress(Throwable cause) {
        return super.childCancelled(cause);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return shouldSuppress(cause);
    }
}
