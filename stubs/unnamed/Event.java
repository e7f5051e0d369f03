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

    /** Makes the array at least limit bytes long, empty to read, and read from 0. */
    public void reset(int limit) {
        if (data.length < limit) data = new byte[limit];
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return readByte();
    }

    public int readUnsignedShort() {
        return readByte() << 8 | readByte();
    }

    /** readBytes(buffer, offset, length). */
    public void readBytes(int offset, int length, byte[] buffer) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
