// Stand-in for Guava's UnmodifiableListIterator (renamed): a list iterator that can't change the list.
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ImmutableListIterator {
    public final ListIterator iterator;

    public ImmutableListIterator(List list) {
        this.iterator = java.util.Collections.unmodifiableList(list).listIterator();
    }
}
