/*
 * Callback invoked once per extra-field record of a zip entry, given the header id and the data
 * length. For id 1, the zip64 record, it replaces the uncompressed size, compressed size and local
 * header offset with 64-bit values read from source. Only values equal to the 32-bit sentinel are
 * replaced, in that order. A repeated or too-short zip64 record gives null after a warning; every
 * other case, including other ids, returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;

public final class Zip64ExtraParser extends LambdaBase implements Function2 {
    public final MutableFlag zip64Flag;
    public final long minLength;
    public final LongRef uncompressedSize;
    public final ZipSource source;
    public final LongRef compressedSize;
    public final LongRef localHeaderOffset;

    public Zip64ExtraParser(MutableFlag zip64Flag, long minLength, LongRef uncompressedSize, ZipSource source, LongRef compressedSize, LongRef localHeaderOffset) {
        super(2);
        this.zip64Flag = zip64Flag;
        this.minLength = minLength;
        this.uncompressedSize = uncompressedSize;
        this.source = source;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
    }

    @Override
    public final Object invoke(Object headerId, Object dataLength) {
        int id = ((Number) headerId).intValue();
        long len = ((Number) dataLength).longValue();
        if (id == 1) {
            // The flag is shared across calls, so a second id-1 record in the same entry is
            // rejected.
            if (this.zip64Flag.value) {
                Log2.warn("bad zip: zip64 extra repeated");
                return null;
            } else {
                this.zip64Flag.value = true;
                // The flag is set before the length check, so a short record still counts as seen.
                if (len < this.minLength) {
                    Log2.warn("bad zip: zip64 extra too short");
                    return null;
                } else {
                    // Each field is only present in the extra when its header value is 0xFFFFFFFF.
                    this.uncompressedSize.element = this.uncompressedSize.element == 4294967295L ? this.source.readLong() : this.uncompressedSize.element;
                    // Reads follow the fixed field order, and a field not at the sentinel consumes
                    // no bytes; if only the compressed size is at the sentinel, the first readLong
                    // goes to it.
                    this.compressedSize.element = this.compressedSize.element == 4294967295L ? this.source.readLong() : this.compressedSize.element;
                    this.localHeaderOffset.element = this.localHeaderOffset.element == 4294967295L ? this.source.readLong() : this.localHeaderOffset.element;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
