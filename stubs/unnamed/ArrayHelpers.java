// Stand-in for kotlin.collections.listOfNotNull(vararg) (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The non-null elements, in order. */
    public static ArrayList nonNullArrayList(Object[] elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }
}
