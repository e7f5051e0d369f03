package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument maps (merged lambdas, chosen by kind). Kind 16: the text without its outer blanks. */
public final class ItemMapper implements Function1 {
    public final byte kind;

    public ItemMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind != 16) {
            throw new IllegalStateException("ItemMapper kind " + this.kind);
        }
        return ((String) arg).trim();
    }
}
