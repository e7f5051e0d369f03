// Stand-in for Guava's CollectPreconditions element check (renamed): a null element fails with its position.
package unnamed;

public final class Validation {
    private Validation() {
    }

    /** checkElementNotNull's failure: NullPointerException with the given message ("at index N"). */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
