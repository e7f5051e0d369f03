package unnamed;

public final class CoroutineAdapter implements SharedStream, ValueStream, Attachable {

    public final Dispatcher2 delegate;

    public CoroutineAdapter(Dispatcher2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(ValueCollector processor, Resumable continuation) {
        this.delegate.collect(processor, continuation);
        // Always reports suspension, whatever the delegate's collect returned.
        return SuspendState.COROUTINE_SUSPENDED;
    }

    @Override
    public final ValueStream attach(TaskContext parent, int parentJob, SecondaryOption secondary) {
        // Delegates to Checks.attach with this stream as the source.
        return Checks.attach(this, parent, parentJob, secondary);
    }

}
