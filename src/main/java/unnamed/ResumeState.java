/*
 * Keeps the state of a suspended VariantHolder.deleteStringSuspending call. invokeSuspend stores
 * the resumed value in result, flags label, and calls that method again with this same frame.
 */
package unnamed;

public final class ResumeState extends BaseContinuation {
    public Object result;
    public int label;
    public final VariantHolder variantHolder;

    public ResumeState(VariantHolder variantHolder, BaseContinuation continuation) {
        super(continuation);
        this.variantHolder = variantHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return this.variantHolder.deleteStringSuspending(null, this);
    }
}
