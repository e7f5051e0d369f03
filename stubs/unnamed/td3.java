// Stand-in for kotlin.text.StringsKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class td3 {
    private td3() {
    }

    /** substringBefore(String, char). */
    public static String T0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfterLast(String, char): the whole string when the char is absent. */
    public static String R0(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }
}
