package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Byte formatting lambdas, one body per kind.
 * Kind 4: a byte as two lowercase hex digits (UpdateDownloadJob's SHA-256 text).
 */
public final class ByteFormatter implements Function1 {
    public final byte kind;

    public ByteFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 4:
                return String.format("%02x", ((Byte) value).byteValue() & 0xff);
            case 9:
                // The room id: SHA-256 bytes as lowercase hex.
                return String.format("%02x", ((Byte) value).byteValue() & 0xff);
            default:
                throw new IllegalStateException("ByteFormatter kind " + this.kind);
        }
    }
}
