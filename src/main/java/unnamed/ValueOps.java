package unnamed;

import kotlin.jvm.functions.Function1;

/** Merged one-argument lambdas; the kind picks the body. */
public final class ValueOps implements Function1 {
    public final byte kind;

    public ValueOps(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 10:
                // A byte as two lower-case hex digits (room ids).
                return String.format("%02x", ((Byte) input).byteValue());
            default:
                throw new IllegalStateException("ValueOps kind " + this.kind);
        }
    }
}
