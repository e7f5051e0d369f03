/*
 * Data store state that holds the exception that closed the store, built with Integer.MAX_VALUE as
 * its base value.
 */
package unnamed;

public final class ClosedFailure extends DataStoreState {
    public final Throwable exception;

    public ClosedFailure(Throwable th) {
        super(Integer.MAX_VALUE);
        this.exception = th;
    }
}
