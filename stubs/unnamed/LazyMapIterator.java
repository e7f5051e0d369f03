// Stand-in for Guava's AbstractMapBasedMultimap values iterator (renamed): every value of every key, in order; remove keeps the multimap's count.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LazyMapIterator implements Iterator {
    private final LazyMap map;
    private final Iterator<Collection> collections;
    private Collection current;
    private Iterator values;

    public LazyMapIterator(LazyMap map) {
        this.map = map;
        this.collections = map.asMap().values().iterator();
    }

    @Override
    public boolean hasNext() {
        while (values == null || !values.hasNext()) {
            if (!collections.hasNext()) {
                return false;
            }
            current = collections.next();
            values = current.iterator();
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return values.next();
    }

    /**
     * Calling remove before any next meets a null values iterator and throws NullPointerException
     * in this stub, where Guava throws IllegalStateException.
     */
    @Override
    public void remove() {
        values.remove();
        map.totalSize--;
        if (current.isEmpty()) {
            collections.remove();
        }
    }
}
