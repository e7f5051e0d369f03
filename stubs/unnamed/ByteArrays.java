// Stand-in for kotlin.collections' ByteArray helpers (renamed ArraysKt); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** joinToString$default: mask bits 1..5 default prefix, postfix, limit, truncated and transform. */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** ByteArray.plus(ByteArray). */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** ByteArray.copyOfRange(from, to). */
    public static byte[] copyRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    /** ByteArray.copyOfRange(from, to). */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    /** IntArray.last(): NoSuchElementException when empty. */
    public static int last(int[] values) {
        return ArraysKt.last(values);
    }

    /** Array.sortedWith(comparator): a new sorted list of the array's elements. */
    public static java.util.List sortedWith(Object[] items, java.util.Comparator comparator) {
        return kotlin.collections.ArraysKt.sortedWith(items, comparator);
    }
}
