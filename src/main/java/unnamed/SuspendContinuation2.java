/*
 * Continuation for SuspendOps.execute: when resumed, it stores the result, marks label and calls
 * execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation2 extends BaseContinuation {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's suspend state machines the sign bit of label tells the callee to resume with
        // this continuation rather than start anew.
        this.label |= Integer.MIN_VALUE;
        SuspendOps.execute(null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public SuspendContinuation2(Continuation completion) {
        super(completion);
    }
}
