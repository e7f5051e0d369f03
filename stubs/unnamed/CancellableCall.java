// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (renamed): a continuation in a resume mode over a delegate; a subclass names itself and gives the exception it resumes with when its parent is cancelled.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class CancellableCall implements Continuation {
    public final int resumeMode;
    public final Continuation delegate;

    public CancellableCall(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public abstract String getName();

    /** The exception to resume with when parent is cancelled. */
    public abstract Throwable createException(Cancellable parent);

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    /** Resumes with the exception createException gives for the cancelled parent. */
    public void cancelWith(Cancellable parent) {
        resumeWith(kotlin.ResultKt.createFailure(createException(parent)));
    }
}
