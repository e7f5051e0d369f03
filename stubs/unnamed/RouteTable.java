// Stand-in for Compose foundation's MutableIntervalList (renamed): intervals of items, each holding a value for size items.
package unnamed;

import java.util.ArrayList;

public final class RouteTable {
    private final ArrayList<Integer> starts = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();
    /** The number of items over all intervals. */
    public int size;

    /** addInterval: appends an interval of count items (none when count is 0). */
    public void put(int count, Object value) {
        if (count < 0) {
            throw new IllegalArgumentException("size should be >=0, but was " + count);
        }
        if (count == 0) {
            return;
        }
        starts.add(size);
        values.add(value);
        size += count;
    }

    private int find(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        int i = starts.size() - 1;
        while (starts.get(i) > index) {
            i--;
        }
        return i;
    }

    /** The value of the interval that holds item index. */
    public Object get(int index) {
        return values.get(find(index));
    }

    /** The first item index of the interval that holds item index. */
    public int startOf(int index) {
        return starts.get(find(index));
    }
}
