// Stand-in for kotlin.io.FilesKt.readBytes (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtil {
    private FileUtil() {
    }

    public static byte[] readAll(File file) {
        return FilesKt.readBytes(file);
    }
}
