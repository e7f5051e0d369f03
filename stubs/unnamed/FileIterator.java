// Stand-in for kotlin.sequences.FilteringSequence's iterator (renamed); hands on to the sequence's own iterator.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class FileIterator implements Iterator<Object> {
    public final Iterator<Object> iterator;

    public FileIterator(Sequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
