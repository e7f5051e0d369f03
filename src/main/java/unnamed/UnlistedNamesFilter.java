package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Set;

/**
 * Matches kept .torrent files whose name is not in the given set.
 */
public final class UnlistedNamesFilter implements FileFilter {
    public final Set<String> names;

    public UnlistedNamesFilter(Set<String> names) {
        this.names = names;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".torrent") && !this.names.contains(file.getName());
    }
}
