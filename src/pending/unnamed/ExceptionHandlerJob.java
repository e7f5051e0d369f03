package unnamed;

public class ExceptionHandlerJob extends JobBase {
    @Override
    public final boolean handleException(final Throwable exception) {
        Intrinsics.handleCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionHandlerJob(CoroutineContext context, boolean z) {
        super(context, z);
    }
}
