// Stand-in for the StringBuilder append-and-finish helpers of generated toString() (renamed).
package unnamed;

public final class StringBuilderOps {
    private StringBuilderOps() {
    }

    /** Appends value and suffix, and returns the built text. */
    public static String closeWithString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A string template's tail: appends value and the closing char, gives the string. */
    public static String closeWithInt(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
