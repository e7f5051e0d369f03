// Stand-in for Kotlin's string-template concatenation of an int between two strings (renamed).
package unnamed;

public final class TextFormat {
    private TextFormat() {
    }

    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
