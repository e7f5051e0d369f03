// Stand-in for the throwing helpers of Kotlin's error() and okio's IOException checks (renamed).
package unnamed;

import java.io.IOException;

public final class Log2 {
    private Log2() {
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    public static void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** okio's `throw IOException(message)`, undeclared. */
    public static void warn(String message) {
        Log2.<RuntimeException>sneakyThrow(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Kotlin's KotlinNothingValueException after a call that returns Nothing. */
    public static void unreachable() {
        throw new kotlin.KotlinNothingValueException();
    }

    public static void log(String prefix, String message, String tag) {
        android.util.Log.w(tag, prefix + message);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A failed read (okhttp's HTTP/2 frame reader, emoji2's metadata reader): throws IOException(message). */
    public static void fail(String message) {
        Log2.<RuntimeException>sneakyThrow(new java.io.IOException(message));
    }

    /** Kotlin's error(prefix + value): throws IllegalStateException. */
    public static void failWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
