// Stand-in for a renamed holder of library top-level helpers (Kotlin collections/io, lifecycle, Compose icons); members are added as callers need them.
package unnamed;

public class PathUtils {

    /** Reader.readText() (kotlin.io.TextStreamsKt): everything left in the reader. */
    public static String readText(java.io.Reader reader) throws java.io.IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
