// Stand-in for kotlin.ranges.IntProgressionIterator (renamed, short name); `c` is its hasNext flag.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class xi1 implements Iterator<Integer> {
    public final int last;
    public boolean c;
    public int next;

    public xi1(int first, int last) {
        this.last = last;
        this.c = first <= last;
        this.next = c ? first : last;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!c) throw new NoSuchElementException();
            c = false;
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
