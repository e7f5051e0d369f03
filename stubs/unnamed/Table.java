// Stand-in for androidx.collection's MutableScatterMap (renamed), the part MapBuilder uses: keys and values in slots; findKeyIndex gives a key's slot, or the bitwise complement of the free slot it would take.
package unnamed;

import java.util.Objects;

public class Table {
    public final Object[] keys;
    public final Object[] values;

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
}
