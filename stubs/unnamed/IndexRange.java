// Stand-in for kotlin.ranges.IntRange (renamed): first..last, step 1.
package unnamed;

import java.util.Iterator;

/**
 * Equality is identity here, unlike IntRange's first-last comparison.
 */
public class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexRangeIterator(first, last);
    }
}
