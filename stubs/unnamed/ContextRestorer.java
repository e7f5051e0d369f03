// Stand-in for Kotlin's string-template concatenation helpers (renamed); plain Java string joins.
package unnamed;

public final class ContextRestorer {
    private ContextRestorer() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
