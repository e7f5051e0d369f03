package unnamed;

public final class NonFatalHandler extends ScopedTask {
    public NonFatalHandler(Continuation2 continuation2, TaskContext taskContext) {
        super(continuation2, taskContext);
    }

    /**
     * Returns false for every throwable, so none is suppressed here.
     */
    @Override
    public final boolean shouldSuppress(Throwable th) {
        return false;
    }
}
