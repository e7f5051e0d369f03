// Stand-in for Guava's CompactHashMap iterators (renamed; kind 2 is the values iterator) over an IndexedMap.
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CompactMapIterator implements Iterator {
    private final IndexedMap map;
    private final byte kind;
    private int index;
    private int last = -1;
    private int expectedModCount;

    public CompactMapIterator(IndexedMap map, byte kind) {
        this.map = map;
        this.kind = kind;
        this.expectedModCount = map.modCount;
    }

    @Override
    public boolean hasNext() {
        return index < map.entryCount;
    }

    /** Kind 2 gives values. */
    @Override
    public Object next() {
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        return map.valueAt(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.remove(map.keyAt(last));
        // The last entry moved into the removed slot, so it is visited next.
        index = last;
        last = -1;
        expectedModCount = map.modCount;
    }
}
