// Stand-in for protobuf's ByteString (renamed): an immutable run of bytes.
package unnamed;

import java.util.Arrays;

public final class ProtoBytes {
    public static final ProtoBytes EMPTY = new ProtoBytes(EmptyBytes.EMPTY);

    final byte[] bytes;

    private ProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** ByteString.copyFrom(bytes, offset, length). */
    public static ProtoBytes copyFrom(int offset, int length, byte[] bytes) {
        return new ProtoBytes(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    /** Copies the first count bytes into target. */
    public void copyTo(byte[] target, int count) {
        System.arraycopy(bytes, 0, target, 0, count);
    }
}
