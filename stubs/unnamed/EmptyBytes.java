// Stand-in for protobuf's Internal.EMPTY_BYTE_ARRAY (renamed): the shared empty byte array.
package unnamed;

public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];

    private EmptyBytes() {
    }
}
