// Stand-in for kotlin.collections.builders.MapBuilder (renamed): the insertion-ordered map behind buildMap, frozen by build().
package unnamed;

import java.io.Serializable;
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
 * Keys and values live in parallel arrays in insertion order (values is allocated on the first
 * write); lookups scan the keys, which suits the small maps built here. modCount changes on every
 * structural change, and a read-only map (readOnly) rejects every write.
 */
public final class HeaderMap extends AbstractMap implements Serializable {
    /**
     * Java's default serialization writes this map's fields even while it is writable, unlike
     * Kotlin's MapBuilder, which throws NotSerializableException until the map is read-only and
     * otherwise serializes through a replacement object.
     */
    public static final HeaderMap EMPTY = new HeaderMap(0);

    static {
        EMPTY.readOnly = true;
    }

    public Object[] keys;
    public Object[] values;
    /** Number of entries, kept in keys[0..entryCount). */
    public int entryCount;
    public int modCount;
    public boolean readOnly;

    public HeaderMap() {
        this(8);
    }

    public HeaderMap(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        this.keys = new Object[capacity];
    }

    public final void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    private int indexOf(Object key) {
        for (int i = 0; i < this.entryCount; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    private Object[] valuesForWrite() {
        if (this.values == null) {
            this.values = new Object[this.keys.length];
        }
        return this.values;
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
        return index < 0 || this.values == null ? null : this.values[index];
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        int index = indexOf(key);
        if (index >= 0) {
            Object[] vals = valuesForWrite();
            Object old = vals[index];
            vals[index] = value;
            return old;
        }
        if (this.entryCount == this.keys.length) {
            int grown = Math.max(8, this.keys.length + (this.keys.length >> 1));
            this.keys = Arrays.copyOf(this.keys, grown);
            if (this.values != null) {
                this.values = Arrays.copyOf(this.values, grown);
            }
        }
        this.keys[this.entryCount] = key;
        valuesForWrite()[this.entryCount] = value;
        this.entryCount++;
        this.modCount++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        Object old = this.values == null ? null : this.values[index];
        int tail = this.entryCount - index - 1;
        System.arraycopy(this.keys, index + 1, this.keys, index, tail);
        this.keys[this.entryCount - 1] = null;
        if (this.values != null) {
            System.arraycopy(this.values, index + 1, this.values, index, tail);
            this.values[this.entryCount - 1] = null;
        }
        this.entryCount--;
        this.modCount++;
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        Arrays.fill(this.keys, 0, this.entryCount, null);
        if (this.values != null) {
            Arrays.fill(this.values, 0, this.entryCount, null);
        }
        this.entryCount = 0;
        this.modCount++;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public int size() {
                return HeaderMap.this.entryCount;
            }

            @Override
            public Iterator iterator() {
                return new Iterator() {
                    private final int expectedModCount = HeaderMap.this.modCount;
                    private int next;
                    private int last = -1;

                    @Override
                    public boolean hasNext() {
                        return this.next < HeaderMap.this.entryCount;
                    }

                    @Override
                    public Object next() {
                        if (HeaderMap.this.modCount != this.expectedModCount) {
                            throw new ConcurrentModificationException();
                        }
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        this.last = this.next++;
                        return new Entry(this.last);
                    }

                    @Override
                    public void remove() {
                        if (this.last < 0) {
                            throw new IllegalStateException();
                        }
                        HeaderMap.this.remove(HeaderMap.this.keys[this.last]);
                        this.next = this.last;
                        this.last = -1;
                    }
                };
            }
        };
    }

    /** An entry that reads and writes the map's arrays at its index. */
    private final class Entry implements Map.Entry {
        private final int index;

        Entry(int index) {
            this.index = index;
        }

        @Override
        public Object getKey() {
            return HeaderMap.this.keys[this.index];
        }

        @Override
        public Object getValue() {
            return HeaderMap.this.values == null ? null : HeaderMap.this.values[this.index];
        }

        @Override
        public Object setValue(Object value) {
            checkMutable();
            Object[] vals = valuesForWrite();
            Object old = vals[this.index];
            vals[this.index] = value;
            return old;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) other).getKey())
                    && Objects.equals(getValue(), ((Map.Entry) other).getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
