/*
 * Resumes a suspended call on owner. invokeSuspend records the value it was resumed with and sets
 * the top bit of continuationFlags. It then calls owner.c again with five null arguments and this
 * continuation as the last one.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends BaseContinuation {

    public final ds0 owner;
    public xs0 sharedFlowState;
    public te2 stateHolder;
    public ef1 channel;
    public u50 stateFlow;
    public Object result;
    public int continuationFlags;
    public Object pendingResult;
    public int label;
    public ds0 stateMachine;

    public SuspendContinuation(ds0 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.c(null, null, null, null, null, this);
    }
}
