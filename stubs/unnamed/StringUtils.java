// Stand-in for kotlin.text's string helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf$default: bit 2 of mask defaults startIndex to 0, ignoreCase is false. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean endsWith(CharSequence text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** String.replace(oldValue, newValue) of kotlin.text: every literal occurrence, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** String.take(n): the first n characters (all when shorter). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** startsWith(String, prefix, ignoreCase) under its short name. */
    public static boolean r0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(String, suffix, ignoreCase) under its short name. */
    public static boolean m0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** replace(String, old, new) under its short name. */
    public static String p0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** trim(String, vararg chars) with one char. */
    public static String trimChar(String text, char c) {
        return StringsKt.trim(text, new char[]{c});
    }

    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** toIntOrNull(String, radix); the radix comes first. */
    public static Integer t0(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Long toLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }

    /** String.repeat(count). */
    public static String repeat(int count, String text) {
        return StringsKt.repeat(text, count);
    }
}
