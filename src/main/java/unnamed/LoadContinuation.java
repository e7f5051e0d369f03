/*
 * Resumption state for LoadHelper.load: invokeSuspend stores the result, sets label's sign bit and
 * calls load again with this continuation.
 */
package unnamed;

public final class LoadContinuation extends BaseContinuation {
    public Ref dispatcher;
    public IntHelper source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LoadHelper.load(null, this);
    }

    public LoadContinuation(kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
    }
}
