package unnamed;

/**
 * Resumes the awaiting continuation with the job's failure, or else with its unwrapped state.
 */
public final class ContinuationResumer extends JobCancelHandler {

    public final AwaitContinuation continuation;

    public ContinuationResumer(AwaitContinuation awaitContinuation) {
        this.continuation = awaitContinuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    /**
     * The cause argument is ignored and the job's state is read: a JobFailure resumes with its
     * exception, any other state with its unwrapped value.
     */
    @Override
    public final void onCancellation(Throwable th) {
        Object state = getJob().getState();
        if (state instanceof JobFailure) {
            this.continuation.resumeWith(MathUtil.createFailure(((JobFailure) state).exception));
        } else {
            this.continuation.resumeWith(CoroutinesKt.unwrapState(state));
        }
    }
}
