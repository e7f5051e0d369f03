/*
 * Job whose failures go to the coroutine exception handling of its context; handleException
 * reports them there and returns true to mark them handled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ExceptionHandlerJob extends JobBase {
    @Override
    public final boolean handleException(final Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionHandlerJob(CoroutineContext context, boolean z) {
        super(context, z);
    }
}
