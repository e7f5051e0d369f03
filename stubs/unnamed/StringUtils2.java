// Stand-in for kotlin.text's string helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils2 {
    private StringUtils2() {
    }

    /** CharSequence.lastIndexOf(string): the last index of string, or -1. */
    public static int lastIndexOf(String text, String string) {
        return text.lastIndexOf(string);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Also Kotlin's isNullOrBlank (callers pass nullable texts, such as ListingState.error): null counts as blank. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** indexOf$default: bit 2 of mask defaults startIndex to 0, ignoreCase is false. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String substringAfter(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String removeSurrounding(String text, String prefix, String suffix) {
        return StringsKt.removeSurrounding(text, prefix, suffix);
    }

    public static List<String> lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String substringAfterLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    public static String substringBeforeLast(String text, char delimiter, String missingDelimiterValue) {
        return StringsKt.substringBeforeLast(text, delimiter, missingDelimiterValue);
    }

    /** String.trim(vararg chars): drops the given characters from both ends. */
    public static String replaceChars(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** String.takeLast(n): the last n characters (all when shorter). */
    public static String takeLast(int n, String text) {
        return StringsKt.takeLast(text, n);
    }

    /** String.take(n): the first n characters (all when shorter). */
    public static String takeFirst(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** CharSequence.trimStart(): drops leading whitespace. */
    public static CharSequence trimStart(String text) {
        return StringsKt.trimStart((CharSequence) text);
    }

    /** String.trimEnd(vararg chars): drops the given characters from the end. */
    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** String.substringAfter(delimiter: String): the text after the first delimiter, or all of it. */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** take(n): the first n characters (StringsKt.take). */
    public static String truncate(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** substringBefore(String, char) under its short name. */
    public static String T0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringAfter(String, delimiter, missingDelimiterValue). */
    public static String Q0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** split(CharSequence, vararg chars). */
    public static List<String> O0(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** removePrefix under its short name. */
    public static String M0(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** take(String, n); n comes first. */
    public static String V0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** isBlank under its short name. */
    public static boolean H0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(CharSequence, CharSequence, ignoreCase). */
    public static boolean v0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(CharSequence, char). */
    public static boolean w0(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** trim(CharSequence). */
    public static CharSequence X0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** lastIndexOf(CharSequence, String). */
    public static int J0(CharSequence text, String other) {
        return StringsKt.lastIndexOf(text, other, text.length() - 1, false);
    }

    /** trimEnd(String, vararg chars) under its short name. */
    public static String Z0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** dropLast(String, 1): "720p" -> "720". */
    public static String z0(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** trim(vararg chars) with one char: drops it from both ends. */
    public static String trimChar(String text, char c) {
        return StringsKt.trim(text, new char[]{c});
    }

    /** trim(): drops leading and trailing whitespace. */
    public static CharSequence trimWhitespace(String text) {
        return StringsKt.trim(text);
    }

    /** contains(other): case-sensitive substring test. */
    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** replace(c.toString(), ""): the text with every c removed. */
    public static String removeChar(String text, char c) {
        return StringsKt.replace(text, String.valueOf(c), "", false);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** split(vararg delimiters) on a String: the pieces between the delimiter characters. */
    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** CharSequence.isNullOrBlank(). */
    public static boolean isNullOrBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }
}
