package unnamed;

import kotlin.jvm.functions.Function1;

/** Byte formatting lambdas; the kind picks the format. */
public final class HexFormatter implements Function1 {
    public final byte kind;

    public HexFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 11:
                // The room identity seed: a byte as two lowercase hex digits.
                return String.format("%02x", ((Byte) value).byteValue() & 0xff);
            default:
                throw new IllegalStateException("HexFormatter kind " + this.kind);
        }
    }
}
