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
}
