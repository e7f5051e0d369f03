package unnamed;

public final class ClosedFailure extends ResultBase2 {
    public final Throwable exception;

    public ClosedFailure(Throwable th) {
        // Keeps the closing cause; the base class receives Integer.MAX_VALUE.
        super(Integer.MAX_VALUE);
        this.exception = th;
    }
}
