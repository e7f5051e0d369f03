package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument tests (merged lambdas, chosen by kind). Kind 0: the text is not blank. */
public final class ItemFilter implements Function1 {
    public final byte kind;

    public ItemFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 0) {
            throw new IllegalStateException("ItemFilter kind " + this.kind);
        }
        return !((String) arg).trim().isEmpty();
    }
}
