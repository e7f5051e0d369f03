// Stand-in for kotlin.ranges.IntProgressionIterator (renamed); `hasNext` is its public flag.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexRangeIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasNext;
    public int next;

    /**
     * Step is fixed at 1, unlike IntProgressionIterator, which takes any nonzero step.
     */
    public IndexRangeIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) throw new NoSuchElementException();
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
