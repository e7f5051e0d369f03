// Stand-in for the compiler's hash-combining helpers (renamed): steps of a generated hashCode.
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    /** (value + Boolean.hashCode(flag)) * multiplier: one step of a generated hashCode. */
    public static int mixBoolean(int value, int multiplier, boolean flag) {
        return (value + Boolean.hashCode(flag)) * multiplier;
    }

    /** mixBoolean under the name some generated hashCodes call. */
    public static int combine(int value, int multiplier, boolean flag) {
        return mixBoolean(value, multiplier, flag);
    }

    /** combineHash under the name some generated hashCodes call. */
    public static int combine(int value, int multiplier, String text) {
        return combineHash(value, multiplier, text);
    }

    /** (value + text.hashCode()) * multiplier: the step of a generated hashCode for a non-null String field. */
    public static int combineHash(int value, int multiplier, String text) {
        return (value + text.hashCode()) * multiplier;
    }

    /** A generated toString's opening: a StringBuilder holding the five parts in order. */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** A string template's opening under its short name: a StringBuilder holding the five parts. */
    public static StringBuilder r(String a, String b, String c, String d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    /** A string template "prefix + count + suffix", as the compiler outlines it. */
    public static String formatMore(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** The message prefix followed by the value's class name (a string template over value.javaClass.name). */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value.getClass().getName();
    }
}
