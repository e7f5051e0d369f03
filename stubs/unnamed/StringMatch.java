// Stand-in for kotlin.text's startsWith/endsWith helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringMatch {
    private StringMatch() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** String.toIntOrNull(radix): the number, or null when the text is not one. */
    public static Integer toIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }

    /** String.startsWith(prefix, ignoreCase). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** String.equals(other) of kotlin.text (null-safe, case-sensitive). */
    public static boolean same(String text, String other) {
        return StringsKt.equals(text, other, false);
    }

    /** String.startsWith(prefix). */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
