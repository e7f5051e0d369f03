// Stand-in for Guava's CompactHashMap (renamed): an insertion-ordered map over parallel key and value arrays.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Entries live at indices 0..size-1 of keys and values (values is allocated with the first put);
 * lookups scan the keys. Removing an entry moves the last one into its slot, as CompactHashMap
 * does, so an entry's index may change; IndexedMapEntry re-finds its key when that happens.
 */
public final class IndexedMap extends AbstractMap {
    /** CompactHashMap's NOT_FOUND marker. */
    public static final Object SENTINEL = new Object();

    public Object[] keys = new Object[0];
    public Object[] values;
    public int entryCount;
    public int modCount;

    /** CompactHashMap.delegateOrNull: the map that took over after hash flooding; never needed here. */
    public Map backingMap() {
        return null;
    }

    /** backingMap under the name MapValuesView calls. */
    public Map delegateMap() {
        return backingMap();
    }

    public Object keyAt(int index) {
        return this.keys[index];
    }

    public Object valueAt(int index) {
        return this.values[index];
    }

    /** The entry index of key, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < this.entryCount; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return this.entryCount;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : this.values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = this.values[index];
            this.values[index] = value;
            return old;
        }
        if (this.values == null || this.entryCount == this.keys.length) {
            int grown = Math.max(4, this.keys.length * 2);
            this.keys = Arrays.copyOf(this.keys, grown);
            this.values = this.values == null ? new Object[grown] : Arrays.copyOf(this.values, grown);
        }
        this.keys[this.entryCount] = key;
        this.values[this.entryCount] = value;
        this.entryCount++;
        this.modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }

    private Object removeAt(int index) {
        Object old = this.values[index];
        int last = this.entryCount - 1;
        this.keys[index] = this.keys[last];
        this.values[index] = this.values[last];
        this.keys[last] = null;
        this.values[last] = null;
        this.entryCount = last;
        this.modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (this.values != null) {
            Arrays.fill(this.keys, 0, this.entryCount, null);
            Arrays.fill(this.values, 0, this.entryCount, null);
        }
        this.entryCount = 0;
        // Guava's clear() returns early when the arrays were never allocated and leaves modCount
        // as it was; this stub always bumps it, so an iterator taken before clearing an empty map
        // then throws ConcurrentModificationException.
        this.modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public int size() {
                return IndexedMap.this.entryCount;
            }

            @Override
            public Iterator iterator() {
                return new Iterator() {
                    private int expectedModCount = IndexedMap.this.modCount;
                    private int next;
                    private int last = -1;

                    @Override
                    public boolean hasNext() {
                        return this.next < IndexedMap.this.entryCount;
                    }

                    @Override
                    public Object next() {
                        if (IndexedMap.this.modCount != this.expectedModCount) {
                            throw new ConcurrentModificationException();
                        }
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        this.last = this.next++;
                        return new IndexedMapEntry(IndexedMap.this, this.last);
                    }

                    @Override
                    public void remove() {
                        // Guava's iterator remove() first checks for concurrent modification; this
                        // one does not, so if the map changed behind the iterator, it removes
                        // whatever entry now sits at the stale index.
                        if (this.last < 0) {
                            throw new IllegalStateException();
                        }
                        removeAt(this.last);
                        this.next = this.last;
                        this.last = -1;
                        this.expectedModCount = IndexedMap.this.modCount;
                    }
                };
            }
        };
    }
}
