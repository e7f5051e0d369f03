// Stand-in for Compose foundation's SelectionLayoutBuilder ordering (renamed): the comparator of selectable ids.
package unnamed;

import java.util.Comparator;

public final class OrderingContext {
    public final Comparator<Long> comparator;

    public OrderingContext(Comparator<Long> comparator) {
        this.comparator = comparator;
    }
}
