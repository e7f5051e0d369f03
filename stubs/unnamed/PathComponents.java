// Stand-in for kotlin.io.FilePathComponents (internal, renamed): a path's root and its name segments.
package unnamed;

import java.io.File;
import java.util.List;

public final class PathComponents {
    public final File root;
    public final List segments;

    public PathComponents(File root, List segments) {
        this.root = root;
        this.segments = segments;
    }
}
