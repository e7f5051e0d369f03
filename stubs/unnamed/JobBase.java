// Stand-in for kotlinx.coroutines' AbstractCoroutine/JobSupport base (renamed); hands on to kotlinx-coroutines' AbstractCoroutine.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class JobBase extends AbstractCoroutine {
    /** The coroutine's own context (parent context plus this job), as kotlinx's getContext() gives it. */
    public final CoroutineContext context;

    public JobBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    /** The project's name for JobSupport.handleJobException: true when the exception was handled. */
    public boolean handleException(Throwable exception) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }
}
