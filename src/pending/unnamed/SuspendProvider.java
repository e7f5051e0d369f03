package unnamed;

public interface SuspendProvider {
    /**
     * Takes the caller's continuation, in the style of a suspending function.
     */
    Object provide(Continuation2 continuation);
}
