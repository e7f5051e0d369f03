package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * File filters of the guide cache folder, one class switching on the kind: kind 0 takes the cached
 * guides (epg_*.xml), kind 1 the leftover temporary files (*.tmp).
 */
public final class CacheFileFilter implements FileFilter {
    public final byte kind;

    public CacheFileFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        switch (this.kind) {
            case 0:
                return file.isFile() && name.startsWith("epg_") && name.endsWith(".xml");
            case 1:
                return file.isFile() && name.endsWith(".tmp");
            default:
                throw new IllegalStateException("CacheFileFilter kind " + this.kind);
        }
    }
}
