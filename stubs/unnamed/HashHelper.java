// Stand-in for the compiler's hash-combining helpers (renamed): steps of a generated hashCode.
package unnamed;

public final class HashHelper {
    private HashHelper() {
    }

    /** (value + Boolean.hashCode(flag)) * multiplier: one step of a generated hashCode. */
    public static int mixBoolean(int value, int multiplier, boolean flag) {
        return (value + Boolean.hashCode(flag)) * multiplier;
    }
}
