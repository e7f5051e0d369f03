// Stand-in for kotlin's Intrinsics.areEqual and kotlin.text startsWith/endsWith (renamed holder); hands on to kotlin-stdlib.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringCompare {
    private StringCompare() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
