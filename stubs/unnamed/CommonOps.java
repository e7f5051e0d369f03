// Stand-in for kotlin's string concatenation helper (renamed).
package unnamed;

public final class CommonOps {
    private CommonOps() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
