/*
 * Continuation frame for a suspend call into Sets.execute. On resume it stores the result, sets
 * the top bit of label and re-enters Sets.execute with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends BaseContinuation {
    public Ref mutex;
    public Object result;
    public int label;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the lower 31 bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return Sets.execute(0L, null, this);
    }
}
