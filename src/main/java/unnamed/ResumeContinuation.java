/*
 * Resumption state for ChatResult.awaitResult: invokeSuspend stores the result, sets label's sign
 * bit and calls awaitResult again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends BaseContinuation {
    public Throwable failure;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChatResult.awaitResult(null, null, null, this);
    }

    public ResumeContinuation(Continuation continuation2) {
        super(continuation2);
    }
}
