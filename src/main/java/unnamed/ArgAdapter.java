package unnamed;

import java.util.List;

/** Lambdas over a list (merged, chosen by kind). Kind 1: a lazy list's item content type, null (every item is of one type). */
public final class ArgAdapter implements Callback {
    public final List items;
    public final byte kind;

    public ArgAdapter(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        switch (this.kind) {
            case 1:
                return null;
            default:
                throw new IllegalStateException("ArgAdapter kind " + this.kind);
        }
    }
}
