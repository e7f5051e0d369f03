// Stand-in for kotlinx.collections.immutable's AbstractListIterator (renamed): a list iterator's cursor (index) over size elements.
package unnamed;

import java.util.ListIterator;

public abstract class ListIteratorBase implements ListIterator {
    public int index;
    public int size;

    public ListIteratorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }
}
