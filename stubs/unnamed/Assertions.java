// Stand-in for Kotlin's require()/throw helpers (renamed); throws what they throw.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    /** Also a merged event lambda (media3 ListenerSet.Event): kind 10 is an audio output's underrun. */
    public byte kind;

    public Assertions(byte kind) {
        this.kind = kind;
    }

    /** require(false) { message }: IllegalArgumentException. */
    public static void fail(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** Kotlin's exhaustive when that matched no branch: NoWhenBranchMatchedException. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A when with no matching branch (kotlin.NoWhenBranchMatchedException). */
    public static void ExceptionsKt_fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void throwConcurrentModificationException() {
        throw new java.util.ConcurrentModificationException();
    }
}
