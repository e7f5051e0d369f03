// Stand-in for the StringBuilder append-and-finish helpers of generated toString() (renamed).
package unnamed;

public final class StringBuilderOps {
    private StringBuilderOps() {
    }

    /** Appends value and suffix, and returns the built text. */
    public static String closeWithString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
