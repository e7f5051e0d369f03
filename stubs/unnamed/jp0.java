// Stand-in for kotlin's error(message) (PreconditionsKt, renamed, short name): throws IllegalStateException.
package unnamed;

public final class jp0 {
    private jp0() {
    }

    /** error(message): always throws. */
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
