// Stand-in for Compose foundation's LazyLayoutPinnedItemList (renamed): the items of a lazy layout that are pinned.
package unnamed;

import java.util.ArrayList;

public final class PinnedList extends ArrayList<PinnableItem> {
    void pin(PinnableItem item) {
        add(item);
    }

    void release(PinnableItem item) {
        remove(item);
    }
}
