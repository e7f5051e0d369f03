// Stand-in for kotlin's string equality and startsWith helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringComparisons {
    private StringComparisons() {
    }

    public static boolean textEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
