package unnamed;

public final class AwaitContinuation extends CancellableCall {

    public final Cancellable job;

    public AwaitContinuation(kotlin.coroutines.Continuation continuation, Cancellable job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    /**
     * Prefers the awaited job's own failure: the exception of a completed value, then a JobFailure
     * exception, else the parent's cancellation exception.
     */
    @Override
    public final Throwable createException(Cancellable parent) {
        Object state = this.job.getState();
        if (state instanceof CompletedValue) {
            Throwable exception = ((CompletedValue) state).getException();
            if (exception != null) {
                return exception;
            }
        }
        if (state instanceof JobFailure) {
            return ((JobFailure) state).exception;
        }
        return parent.getCancellationException();
    }
}
