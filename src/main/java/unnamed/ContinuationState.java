/*
 * Continuation for AnimationOwner.process. invokeSuspend stores the resume result, marks label,
 * and calls process again with null and zero arguments and itself as the continuation.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {
    public DragHandle L$0;
    public AnimationTarget L$1;
    public float F$0;
    public Object result;
    public int label;
    public final AnimationOwner this$0;

    public ContinuationState(AnimationOwner scrollOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.this$0 = scrollOwner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, null, 0.0f, 0.0f, this);
    }
}
