// Stand-in for the renamed check-failure helper (kotlin's error()/checkState); throws IllegalStateException.
package unnamed;

public final class CommonFunctions {
    private CommonFunctions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
