// Stand-in for kotlin.text.StringsKt (StringsJVM part, renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class ae3 {
    private ae3() {
    }

    /** endsWith(String, suffix, ignoreCase). */
    public static boolean m0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals(String?, String?) (case-sensitive). */
    public static boolean n0(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    /** startsWith(String, prefix, ignoreCase). */
    public static boolean r0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
