package unnamed;

/** A chat round gave neither text nor tool calls. */
public final class UnexpectedResultException extends IllegalStateException {
    public UnexpectedResultException() {
        super("unexpected chat result");
    }
}
