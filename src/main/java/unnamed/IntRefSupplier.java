package unnamed;

/** No-argument lambdas over a counter (merged, chosen by kind). Kind 20: the next ordered-list number, "N.", counting up. */
public final class IntRefSupplier implements LabelSupplier {
    public final IntRef counter;
    public final byte kind;
    /** The counter's value when the supplier was made: kind 20's first number. */
    public final int start;

    public IntRefSupplier(IntRef counter, byte kind) {
        this.counter = counter;
        this.start = counter.value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (this.kind != 20) {
            throw new IllegalStateException("IntRefSupplier kind " + this.kind);
        }
        return (this.counter.value++) + ".";
    }
}
