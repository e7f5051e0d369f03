package unnamed;

import kotlin.jvm.functions.Function1;

/** Merged formatting lambdas (joinToString transforms); the kind picks the format. */
public final class FormatLambda implements Function1 {
    public final byte kind;

    public FormatLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 20: {
                // A memory search hit: id, type and file, then the text.
                MemoryEntry entry = (MemoryEntry) value;
                return "[id:" + entry.id + "] (" + entry.type + ", " + entry.file + ") " + entry.text;
            }
            case 21: {
                // A memory list row.
                MemoryEntry entry = (MemoryEntry) value;
                return "[id:" + entry.id + "] (" + entry.type + ") " + entry.text;
            }
            case 22:
                // One byte as two lowercase hex digits.
                return String.format("%02x", Byte.valueOf((Byte) value));
            default:
                throw new IllegalStateException("FormatLambda kind " + this.kind);
        }
    }
}
