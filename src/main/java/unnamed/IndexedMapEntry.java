/*
 * Presents one entry of an IndexedMap as a Map.Entry whose key is fixed at construction while the
 * value is looked up on each access. When the owner exposes a backing map, reads and writes go
 * straight to it by key. Otherwise the entry works through a cached slot index into the owner's
 * arrays, which it revalidates before use because later inserts or removals can move the key to
 * another slot.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class IndexedMapEntry extends AbstractMapEntry {
    public final IndexedMap owner;
    public final Object key;
    public int index;

    public IndexedMapEntry(IndexedMap map, int index) {
        super(0);
        this.owner = map;
        Object sentinel = IndexedMap.SENTINEL;
        this.key = this.owner.keyAt(index);
        this.index = index;
    }

    public final void refreshIndex() {
        // Searches by key again only when the cached slot is -1, past the end, or now holds a
        // different key.
        if (this.index == -1 || this.index >= owner.size() || !ValuesKt.valuesEqual(key, owner.keyAt(this.index))) {
            Object sentinel = IndexedMap.SENTINEL;
            this.index = owner.indexOf(key);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map backing = this.owner.backingMap();
        if (backing != null) {
            return backing.get(this.key);
        } else {
            this.refreshIndex();
            return this.index == -1 ? null : this.owner.valueAt(this.index);
        }
    }

    @Override
    public final Object setValue(Object newValue) {
        Map backing = this.owner.backingMap();
        if (backing != null) {
            return backing.put(this.key, newValue);
        }

        this.refreshIndex();
        if (this.index == -1) {
            this.owner.put(this.key, newValue);
            return null;
        }

        Object previous = this.owner.valueAt(this.index);
        Object[] values = this.owner.values;
        Objects.requireNonNull(values);
        values[this.index] = newValue;
        return previous;
    }
}
