// Stand-in for Kotlin's string concatenation of two strings (renamed); a plain join.
package unnamed;

public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
