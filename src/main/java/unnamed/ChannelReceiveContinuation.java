/*
 * Resumes a suspended receive on its owner: invokeSuspend stores the incoming result, sets the
 * sign bit of label, and calls the owner's receive again with itself as continuation.
 */
package unnamed;

public final class ChannelReceiveContinuation extends BaseContinuation {
    public final VariantHolder owner;
    public Object result;
    public int label;

    public ChannelReceiveContinuation(VariantHolder variantHolder, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = variantHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(false, this);
    }
}
