// Stand-in for kotlin.io's File.toComponents() (internal, renamed): splits a path into root and name segments.
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FilePaths {
    private FilePaths() {
    }

    public static PathComponents toComponents(File file) {
        String path = file.getPath();
        int rootLength = kotlin.io.FilesKt.getRootName(file).length();
        String root = path.substring(0, rootLength);
        String rest = path.substring(rootLength);
        ArrayList<File> segments = new ArrayList<>();
        if (!rest.isEmpty()) {
            for (String part : rest.split(java.util.regex.Pattern.quote(String.valueOf(File.separatorChar)), -1)) {
                segments.add(new File(part));
            }
        }
        return new PathComponents(new File(root), segments);
    }
}
