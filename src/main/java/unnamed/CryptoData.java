/*
 * Immutable record of a one-byte kind and a byte-array slice, compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class CryptoData {

    public final byte kind;

    public final byte[] data;

    public final int offset;

    public final int length;

    public CryptoData(int kind, byte[] data, int offset, int length) {
        // Only the low 8 bits of kind are kept, so 300 becomes 44.
        this.kind = (byte) kind;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || CryptoData.class != obj.getClass())
            return false;

        CryptoData hotKey = (CryptoData) obj;
        // The whole data array is compared by content, not just the offset..length slice, so equal
        // slices in differing arrays count as unequal.
        return kind == hotKey.kind && offset == hotKey.offset && length == hotKey.length && Arrays.equals(data, hotKey.data);
    }

    @Override
    public final int hashCode() {
        int result = kind;
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + offset;
        result = 31 * result + length;
        return result;
    }
}
