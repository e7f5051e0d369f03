// Stand-in for kotlin.io.FilesKt (renamed, short name); hands on to kotlin-stdlib.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class ax0 {
    private ax0() {
    }

    /** File.readText(charset). */
    public static String f0(File file, java.nio.charset.Charset charset) {
        return FilesKt.readText(file, charset);
    }

    /** File.writeText(text) in UTF-8. */
    public static void i0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
