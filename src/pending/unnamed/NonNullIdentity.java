package unnamed;

public final class NonNullIdentity extends ContinuationBase {
    public NonNullIdentity(Continuation2 continuation2) {
        super(continuation2);
    }

    /**
     * Returns its argument unchanged once the non-null check passes.
     */
    @Override
    public final Object apply(Object obj) {
        MathUtil.checkNotNull(obj);
        return obj;
    }
}
