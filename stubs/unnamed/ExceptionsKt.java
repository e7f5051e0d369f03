// Stand-in for Compose/Kotlin's outlined throw helpers (renamed): each throws what the inlined check threw.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ExceptionsKt {
    private ExceptionsKt() {
    }

    /** Kotlin's `when` over an enum with no matching branch (outlined). */
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** A failed precondition (checkPrecondition / error). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A `when` with no matching branch. */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    /** A when with no matching branch (kotlin.NoWhenBranchMatchedException). */
    public static void throwUnreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
