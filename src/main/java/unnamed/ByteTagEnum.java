/*
 * Shared ByteTag instance with no name and id 2.
 */
package unnamed;

public final class ByteTagEnum extends ByteTag {
    public static final ByteTagEnum INSTANCE = new ByteTagEnum(null, (byte) 2);

    public ByteTagEnum(String name, byte id) {
        super(name, id);
    }
}
