// Stand-in for media3's ParsableByteArray (renamed): a byte array read from a position.
package unnamed;

public final class Event {
    public byte[] data;
    public int position;
    public int limit;

    public Event() {
        this.data = new byte[0];
    }

    public Event(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /** setPosition. */
    public void seek(int position) {
        this.position = position;
    }

    /** bytesLeft. */
    public int remaining() {
        return limit - position;
    }

    /** readInt: four bytes, big-endian. */
    public int readInt() {
        int value = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
        position += 4;
        return value;
    }

    /** readUnsignedByte. */
    public int readByte() {
        return data[position++] & 0xFF;
    }

    /** readBytes(buffer, offset, length). */
    public void readBytes(int offset, int length, byte[] buffer) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
