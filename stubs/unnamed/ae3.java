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
}
