// Stand-in for androidx.emoji2's trace constants (renamed).
package unnamed;

public final class EmojiTrace {
    public static int traceId;

    private EmojiTrace() {
    }
}
