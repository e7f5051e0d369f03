// Stand-in for Guava's ImmutableCollection (renamed): a read-only collection that can be viewed as a list.
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /** Guava's asList(): the elements in iteration order, as a read-only list. */
    public ImmutableList asList() {
        Object[] array = toArray();
        return ImmutableList.createFromArray(array.length, array);
    }

    /** Guava's isPartialView(): true for a view over part of a larger backing array. */
    public boolean isPartial() {
        return false;
    }
}
