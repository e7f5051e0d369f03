// Stand-in for kotlin's error() (renamed): throws IllegalStateException with the message.
package unnamed;

public final class PanicUtils {
    private PanicUtils() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
