// Stand-in for kotlin.text's string helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** indexOf$default: bit 2 of mask defaults startIndex to 0, ignoreCase is false. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** take(n): the first n characters. */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }
}
