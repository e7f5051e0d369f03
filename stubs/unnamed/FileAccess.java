// Stand-in for kotlin.io's file text helpers and FilePathComponents.normalize (renamed); hands on to kotlin-stdlib.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class FileAccess {
    private FileAccess() {
    }

    /** File.readText(charset). */
    public static String readText(File file, Charset charset) {
        return kotlin.io.FilesKt.readText(file, charset);
    }

    /** OutputStream.writeTextImpl(text, charset), the body of File.writeText. */
    public static void writeText(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    /** Drops "." segments and folds "name/.." pairs (a leading ".." stays), as relativeTo's normalize does. */
    public static PathComponents normalize(PathComponents components) {
        List<File> list = new ArrayList<>(components.segments.size());
        for (Object o : components.segments) {
            File file = (File) o;
            String name = file.getName();
            if (name.equals(".")) {
                continue;
            }
            if (name.equals("..") && !list.isEmpty() && !list.get(list.size() - 1).getName().equals("..")) {
                list.remove(list.size() - 1);
            } else {
                list.add(file);
            }
        }
        return new PathComponents(components.root, list);
    }
}
