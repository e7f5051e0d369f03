// Stand-in for androidx.collection's RuntimeHelpers throw helpers (renamed); throws what they throw.
package unnamed;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** throwIllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** kotlin.io relativeTo's "different roots" failure: IllegalArgumentException with the parts joined. */
    public static void failConcat(String first, Object second, String third, Object fourth, char last) {
        throw new IllegalArgumentException(first + second + third + fourth + last);
    }
}
