package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Matches the leftovers of an interrupted metadata save (files ending in ".tmp") that were last
 * modified before the cutoff; kept .torrent files never match.
 */
public final class OlderThanFilter implements FileFilter {
    public final long cutoffMillis;

    public OlderThanFilter(long cutoffMillis) {
        this.cutoffMillis = cutoffMillis;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".tmp") && file.lastModified() < this.cutoffMillis;
    }
}
