// Stand-in for kotlin.jvm.internal.Intrinsics (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class wj1 {
    private wj1() {
    }

    /** Intrinsics.areEqual. */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
