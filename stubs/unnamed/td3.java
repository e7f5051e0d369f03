// Stand-in for kotlin.text.StringsKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class td3 {
    private td3() {
    }

    /** trim(CharSequence). */
    public static CharSequence X0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimEnd(String, vararg chars). */
    public static String Z0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** contains(CharSequence, Char). */
    public static boolean w0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** indexOf$default(CharSequence, char, startIndex, mask): bit 1 of mask = default startIndex 0. */
    public static int F0(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** substringAfterLast(String, char, missingDelimiterValue). */
    public static String S0(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** take(String, n); n comes first. */
    public static String V0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** contains(CharSequence, CharSequence, ignoreCase). */
    public static boolean v0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** isBlank. */
    public static boolean H0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** substringBefore(String, char). */
    public static String T0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfterLast(String, char): the whole string when the char is absent. */
    public static String R0(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** removePrefix(String, prefix). */
    public static String M0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
