// Stand-in for Compose foundation's NestedPrefetchScope (renamed): count is the nested prefetch item count (-1: unspecified); schedule asks for one item.
package unnamed;

import java.util.ArrayList;

public final class PrefetchScope {
    public int count = -1;
    public final ArrayList<Integer> scheduled = new ArrayList<>();

    public void schedule(int index) {
        scheduled.add(index);
    }
}
