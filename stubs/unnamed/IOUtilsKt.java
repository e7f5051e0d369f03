// Stand-in for kotlin.io.FilesKt (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class IOUtilsKt {
    private IOUtilsKt() {
    }

    public static void writeBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}
