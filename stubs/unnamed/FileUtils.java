// Stand-in for kotlin.io.FilesKt's read/write helpers (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    private FileUtils() {
    }

    public static String readText(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    /** writeText$default: UTF-8. */
    /** File.extension: the name after the last dot, or "". */
    public static String extension(File file) {
        return FilesKt.getExtension(file);
    }

    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }

    /** File.readLines$default: UTF-8 lines as a mutable list. */
    public static java.util.ArrayList readLines(File file) {
        return new java.util.ArrayList(FilesKt.readLines(file, Charsets.UTF_8));
    }

    /** OutputStream.write(text.toByteArray(charset)) as kotlin.io's writeTextImpl does it. */
    public static void writeTo(java.io.OutputStream stream, String text, Charset charset) throws java.io.IOException {
        stream.write(text.getBytes(charset));
    }

    /** kotlin.io copyTo$default with overwrite (mask 4) and bufferSize left to their defaults: false and 8 KiB. */
    public static File copyTo(File source, File target, int mask) {
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }
}
