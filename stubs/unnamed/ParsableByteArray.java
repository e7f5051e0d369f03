// Stand-in for media3's ParsableByteArray: the Event stand-in with the readers the MP4 code calls (skipBytes, readUnsignedInt, readUnsignedIntToInt, readUnsignedLongToLong; the position and int reads are the Event's own setPosition and readInt).
package unnamed;

public class ParsableByteArray extends Event {
    public ParsableByteArray(int limit) {
        super(limit);
    }

    /** skipBytes. */
    public void skipBytes(int count) {
        position += count;
    }

    /** readUnsignedInt. */
    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** readUnsignedIntToInt: fails on a value past Integer.MAX_VALUE. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** readUnsignedLongToLong: eight bytes big-endian; fails when the top bit is set. */
    public long readUnsignedLongToLong() {
        long value = readUnsignedInt() << 32 | readUnsignedInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
