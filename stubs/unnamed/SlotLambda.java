// Stand-in for material3's slot-wrapping composable lambdas (renamed, merged by kind): kind 3 composes the wrapped slot.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SlotLambda implements Function2 {
    public final Function2 slot;
    public final byte kind;

    public SlotLambda(Function2 slot, byte kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 3:
                return slot.invoke(composer, changed);
            default:
                throw new IllegalStateException("SlotLambda kind " + this.kind);
        }
    }
}
