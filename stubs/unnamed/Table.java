// Stand-in for androidx.collection's MutableScatterMap (renamed), the part MapBuilder uses: keys and values in slots; findKeyIndex gives a key's slot, or the bitwise complement of the free slot it would take; get and put (growing) for Caches.
package unnamed;

import java.util.Objects;

public class Table {
    public Object[] keys;
    public Object[] values;

    public Table(int expectedSize) {
        int capacity = Math.max(2, expectedSize * 2);
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    public int findKeyIndex(Object key) {
        int slot = Math.floorMod(Objects.hashCode(key), keys.length);
        while (keys[slot] != null) {
            if (Objects.equals(keys[slot], key)) {
                return slot;
            }
            slot = (slot + 1) % keys.length;
        }
        return ~slot;
    }
    /** MutableScatterMap.get: the value under key, or null. */
    public Object get(Object key) {
        int index = findKeyIndex(key);
        return index < 0 ? null : values[index];
    }

    /** MutableScatterMap.set: stores value under key; the slots double when a free one would no longer stay. */
    public void put(Object key, Object value) {
        int index = findKeyIndex(key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        int used = 1;
        for (Object k : keys) {
            if (k != null) {
                used++;
            }
        }
        if (used >= keys.length) {
            Object[] oldKeys = keys, oldValues = values;
            keys = new Object[oldKeys.length * 2];
            values = new Object[oldKeys.length * 2];
            for (int i = 0; i < oldKeys.length; i++) {
                if (oldKeys[i] != null) {
                    int slot = ~findKeyIndex(oldKeys[i]);
                    keys[slot] = oldKeys[i];
                    values[slot] = oldValues[i];
                }
            }
        }
        int slot = ~findKeyIndex(key);
        keys[slot] = key;
        values[slot] = value;
    }
}
