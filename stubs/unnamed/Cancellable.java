// Stand-in for kotlinx.coroutines' JobSupport as its await machinery reads it (renamed): the job's state and its cancellation exception.
package unnamed;

public interface Cancellable {
    /** The job's state: a CompletedValue (finishing), a JobFailure (completed exceptionally) or its result. */
    Object getState();

    java.util.concurrent.CancellationException getCancellationException();
}
