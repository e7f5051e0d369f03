// Stand-in for Kotlin's outlined check() failure (renamed holder): IllegalStateException.
package unnamed;

public final class StateErrors {
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
