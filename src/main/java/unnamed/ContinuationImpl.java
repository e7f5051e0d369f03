/*
 * Continuation that resumes a Function2 by invoking it again with itself as the second argument.
 * Its other fields hold state across those calls.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ContinuationImpl extends BaseContinuation {
    public final Function2 owner;
    public Function2 scope;
    public Object savedResult;
    public int label;
    public Object spilledValue;

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Sets the sign bit of label and keeps the resumed value in savedResult before re-entering
        // owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }

    public ContinuationImpl(Function2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
