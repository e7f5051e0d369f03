// Stand-in for Kotlin's string-template builder step under a renamed holder: appends an int and a char, gives the string.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String build(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends a float and a char, gives the string. */
    public static String k(StringBuilder builder, float value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    /** The outlined logging helper under this name: Log.w(tag, prefix + message). */
    public static void log(String prefix, String message, String tag) {
        LogHelper.log(prefix, message, tag);
    }

    /**
     * DataStore's PreferencesProto.Value.ValueCase.forNumber(number).ordinal(): the proto field
     * numbers 1..8 give 0..7, 0 (no value) gives 8.
     */
    public static int ordinalOf(int number) {
        if (number >= 1 && number <= 8) {
            return number - 1;
        }
        if (number == 0) {
            return 8;
        }
        throw new IllegalArgumentException("no value case " + number);
    }

    /** A string template's tail: builder + middle + last. */
    public static String m(StringBuilder builder, String middle, String last) {
        return builder.append(middle).append(last).toString();
    }
}
