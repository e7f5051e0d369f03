// Stand-in for androidx.collection's RuntimeHelpers throw helpers (renamed); throws what they throw.
package unnamed;

public final class ThrowHelper {
    private ThrowHelper() {
    }

    /** throwIllegalArgumentException. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
