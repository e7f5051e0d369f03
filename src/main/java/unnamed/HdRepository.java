package unnamed;

import java.io.File;

/** Where the channel lists of the IPTV sources are cached: one file per source id (ResumableTask label 14 writes them). */
public final class HdRepository {
    public final File dir;

    public HdRepository(File dir) {
        this.dir = dir;
    }

    /** dir/ID.EXT, the folder made when missing; characters other than letters, digits, '-' and '_' in the id become '_'. */
    public final File fileFor(String id, String extension) {
        this.dir.mkdirs();
        return new File(this.dir, id.replaceAll("[^A-Za-z0-9_-]", "_") + "." + extension);
    }
}
