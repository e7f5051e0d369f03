// Stand-in for media3's ParsableByteArray under the name the WebVTT box reader gives it (an Event, with the readers it calls).
package unnamed;

public class ParsableBytes extends Event {
    public ParsableBytes() {
        super();
    }

    public ParsableBytes(int limit) {
        super(limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16 | (data[position + 1] & 0xFF) << 8 | data[position + 2] & 0xFF;
        position += 3;
        return value;
    }

    /** Four bytes of seven bits each (ID3 sizes). */
    public int readSynchSafeInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (data[position++] & 0x7F);
        }
        return value;
    }

    /** A box size or type: a big-endian int. */
    public int readBoxInt() {
        return readInt();
    }

    /** Grows data to at least length bytes, keeping its content. */
    public void ensureCapacity(int length) {
        if (data.length < length) {
            data = java.util.Arrays.copyOf(data, length);
        }
    }

    /** Reads from data now, up to limit. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }
}
