// Stand-in for kotlin.ranges.IntRange (renamed, short name): first..last, step 1.
package unnamed;

import java.util.Iterator;

public class wi1 implements Iterable<Integer> {
    public final int first;
    public final int last;

    public wi1(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new xi1(first, last);
    }
}
