// Stand-in for media3's ParsableByteArray under its short name (yg2): the Event stand-in with the short-named readers the MP4 code calls.
package unnamed;

public class yg2 extends Event {
    public yg2(int limit) {
        super(limit);
    }

    /** setPosition. */
    public void M(int position) {
        setPosition(position);
    }

    /** skipBytes. */
    public void N(int count) {
        position += count;
    }

    /** readInt: four bytes, big-endian, signed. */
    public int m() {
        return readInt();
    }

    /** readUnsignedInt. */
    public long B() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** readUnsignedIntToInt: fails on a value past Integer.MAX_VALUE. */
    public int D() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** readUnsignedLongToLong: eight bytes big-endian; fails when the top bit is set. */
    public long F() {
        long value = B() << 32 | B();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}
