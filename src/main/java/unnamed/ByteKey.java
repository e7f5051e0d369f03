/*
 * A named key that compares by value: two keys are equal when their names are equal and their byte
 * arrays hold the same bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteKey extends NamedEntry {
    public final byte[] bytes;

    public ByteKey(String name, byte[] data) {
        super(name);
        // The caller's array is kept as given, so changing its bytes later changes this key's
        // equality and hash.
        this.bytes = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ByteKey.class != other.getClass()) {
            return false;
        }
        ByteKey otherKey = (ByteKey) other;
        return name.equals(otherKey.name) && Arrays.equals(bytes, otherKey.bytes);
    }

    @Override
    public final int hashCode() {
        int result = HashCodes.combine(527, 31, name);
        return Arrays.hashCode(bytes) + result;
    }
}
