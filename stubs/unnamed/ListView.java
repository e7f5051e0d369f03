// Stand-in for kotlin.collections' ReversedListReadOnly (renamed; what List.asReversed() gives): a reversed read-only view.
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public final class ListView extends AbstractList {
    public final List delegate;

    public ListView(List delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get(int index) {
        return delegate.get(delegate.size() - 1 - index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    /** Walks the underlying list backwards (its ListIterator is ViewIterator.delegate). */
    @Override
    public Iterator iterator() {
        return new ViewIterator(delegate.listIterator(delegate.size()));
    }
}
