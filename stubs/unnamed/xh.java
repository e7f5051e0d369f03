// Stand-in for kotlin.collections.ArraysKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.collections.ArraysKt;

public final class xh {
    private xh() {
    }

    /** copyOfRange(from, to). */
    public static byte[] m0(byte[] array, int from, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }
}
