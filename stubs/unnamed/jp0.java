// Stand-in for kotlin's error(message) (PreconditionsKt, renamed, short name): throws IllegalStateException (error; throwIllegalArgument: require's IllegalArgumentException); also the NoWhenBranchMatchedException throw (throwNoWhenBranchMatched).
package unnamed;

public final class jp0 {
    private jp0() {
    }

    /** The kind of an instance of this merged class (AppVariant keeps one, kind 25; nothing reads it). */
    public byte kind;

    public jp0(byte kind) {
        this.kind = kind;
    }

    /** The `else -> throw NoWhenBranchMatchedException()` of an exhaustive when (kotlin.jvm.internal's helper). */
    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** require(false) { message }: always throws. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** error(message): always throws. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
