// Stand-in for androidx.collection's IntObjectMap (renamed): open-addressing slots of int keys and values, with one metadata byte per slot packed eight to a long (0x80 empty, 0xFE deleted, 0xFF the end sentinel, else the key's 7-bit hash).
package unnamed;

public class ArrayMapBase {
    public int[] keys;
    public Object[] values;
    public long[] metadata;
    /** The number of slots (the sentinel byte follows them). */
    public int capacity;
    public int size;

    protected ArrayMapBase(int capacity) {
        init(capacity);
    }

    protected final void init(int capacity) {
        this.capacity = capacity;
        keys = new int[capacity];
        values = new Object[capacity];
        metadata = new long[(capacity + 1 + 7 + 7) / 8];
        java.util.Arrays.fill(metadata, 0x8080808080808080L);
        setByte(capacity, 0xFF);
    }

    protected final int byteAt(int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF;
    }

    protected final void setByte(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = metadata[slot >> 3] & ~(0xFFL << shift) | (long) value << shift;
    }

    protected static int hash(int key) {
        int h = key * 0xCC9E2D51;
        return h ^ (h << 16);
    }

    /** The slot of key, or -1. */
    public final int findKeyIndex(int key) {
        if (capacity == 0) {
            return -1;
        }
        int h = hash(key);
        int slot = (h >>> 7) % capacity;
        for (int probes = 0; probes <= capacity; probes++) {
            int b = byteAt(slot);
            if (b == 0x80) {
                return -1;
            }
            if (b == (h & 0x7F) && keys[slot] == key) {
                return slot;
            }
            slot = (slot + 1) % capacity;
        }
        return -1;
    }

    public final Object get(int key) {
        int slot = findKeyIndex(key);
        return slot < 0 ? null : values[slot];
    }
}
