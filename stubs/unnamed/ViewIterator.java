// Stand-in for the iterator of kotlin.collections' ReversedListReadOnly (renamed): steps its delegate ListIterator backwards.
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ViewIterator implements Iterator {
    public final ListIterator delegate;

    public ViewIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }
}
