// Stand-in for kotlin's error(message) (PreconditionsKt, renamed, short name): throws IllegalStateException.
package unnamed;

public final class jp0 {
    private jp0() {
    }

    /** The kind of an instance of this merged class (AppVariant keeps one, kind 25; nothing reads it). */
    public byte kind;

    public jp0(byte kind) {
        this.kind = kind;
    }

    /** error(message): always throws. */
    public static void s(String message) {
        throw new IllegalStateException(message);
    }
}
