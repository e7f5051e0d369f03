// Stand-in for androidx.collection's MutableIntObjectMap (renamed): an ArrayMapBase that takes entries, growing (and rehashing) when it fills.
package unnamed;

public class ArrayMap extends ArrayMapBase {
    public ArrayMap() {
        super(7);
    }

    ArrayMap(int capacity) {
        super(capacity);
    }

    public Object put(int key, Object value) {
        int slot = findKeyIndex(key);
        if (slot >= 0) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        if ((size + 1) * 8 > capacity * 7) {
            grow();
        }
        int h = hash(key);
        slot = (h >>> 7) % capacity;
        // This stub probes linearly, one slot at a time; androidx probes groups of eight slots
        // quadratically.
        while (byteAt(slot) < 0x80) {
            slot = (slot + 1) % capacity;
        }
        keys[slot] = key;
        values[slot] = value;
        setByte(slot, h & 0x7F);
        size++;
        return null;
    }

    private void grow() {
        int[] oldKeys = keys;
        Object[] oldValues = values;
        int oldCapacity = capacity;
        long[] oldMetadata = metadata;
        init(Math.max(7, oldCapacity * 2 + 1));
        size = 0;
        for (int slot = 0; slot < oldCapacity; slot++) {
            if (((int) (oldMetadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 0x80) {
                put(oldKeys[slot], oldValues[slot]);
            }
        }
    }
}
