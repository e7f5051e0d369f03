package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Lambdas over a list (merged, chosen by kind). Kind 2: a lazy list's item key, keyOf applied to the item at the index. */
public final class ResolverAdapter implements Callback {
    public final Function1 keyOf;
    public final List items;
    public final byte kind;

    public ResolverAdapter(Function1 keyOf, List items, byte kind) {
        this.keyOf = keyOf;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        switch (this.kind) {
            case 2:
                return this.keyOf.invoke(this.items.get((Integer) index));
            default:
                throw new IllegalStateException("ResolverAdapter kind " + this.kind);
        }
    }
}
