// Stand-in for kotlin.collections.ArraysKt helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class ArrayOps {
    private ArrayOps() {
    }

    /** CharArray.contains(c). */
    public static boolean contains(char[] chars, char c) {
        return ArraysKt.contains(chars, c);
    }

    /** Array.sortedWith(comparator): a sorted list, the array untouched. */
    public static List sortedWith(Object[] items, Comparator comparator) {
        return ArraysKt.sortedWith(items, comparator);
    }
}
