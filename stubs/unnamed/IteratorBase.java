// Stand-in for Guava's TransformedIterator as Maps.valueIterator uses it (renamed): over a map's entry iterator, yields each entry's value; remove removes the entry.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class IteratorBase implements Iterator {
    private final Iterator entries;

    public IteratorBase(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
