package unnamed;

import java.io.File;

/** Merged file-filter lambdas; the kind picks the test. */
public final class FileFilter implements java.io.FileFilter {
    public final byte kind;

    public FileFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 2:
                // Saved chats: the regular "<id>.json" files (not the ".json.tmp" of a write in progress).
                return file.isFile() && file.getName().endsWith(".json");
            default:
                throw new IllegalStateException("FileFilter kind " + this.kind);
        }
    }
}
