// Stand-in for Kotlin's string-template concatenation helper (renamed): prefix followed by the value.
package unnamed;

public final class Messages {
    private Messages() {
    }

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }
}
