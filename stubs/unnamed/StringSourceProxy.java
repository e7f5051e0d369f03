// Stand-in for the compiler's string-template concatenation helpers (renamed); plain joins.
package unnamed;

public final class StringSourceProxy {
    private StringSourceProxy() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
