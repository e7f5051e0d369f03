/*
 * continuation frame for a suspending call on its owner block: each resumption stores the result,
 * flags the label and re-enters the owner's execute with this frame as the continuation.
 */
package unnamed;

// coroutine state machine entry
public final class CoroutineFrame extends BaseContinuation {

    public Object result;
    public int labelBits;
    public CoroutineBlock helper;
    public Object state;

    public final CoroutineBlock owner;

    public CoroutineFrame(CoroutineBlock owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWithResult(Object passedResult) {
        this.result = passedResult;
        // OR-ing with Integer.MIN_VALUE sets only the top bit of labelBits and keeps the lower
        // bits as they were.
        this.labelBits = labelBits | Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
