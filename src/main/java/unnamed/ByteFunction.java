package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of RssRepository, one body per kind.
 * Kind 13: the default "done" callback of openItem, which ignores the result.
 * Kind 14: a byte as two lowercase hex digits (the feed id's SHA-1 text).
 */
public final class ByteFunction implements Function1 {
    public final byte kind;

    public ByteFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 13:
                return UnitValue.INSTANCE;
            case 14:
                return String.format("%02x", ((Byte) value).byteValue() & 0xff);
            default:
                throw new IllegalStateException("ByteFunction kind " + this.kind);
        }
    }
}
