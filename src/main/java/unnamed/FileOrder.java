package unnamed;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

/** Orders of files in the agent's file tools; the kind picks the order. */
public final class FileOrder implements Comparator<Object> {
    public final byte kind;

    public FileOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        File first = (File) a;
        File second = (File) b;
        switch (this.kind) {
            case 7: {
                // list_files: folders first, then by name, ignoring case.
                if (first.isDirectory() != second.isDirectory()) {
                    return first.isDirectory() ? -1 : 1;
                }
                return first.getName().toLowerCase(Locale.ROOT).compareTo(second.getName().toLowerCase(Locale.ROOT));
            }
            case 8:
                // open_file's search walks each listing from the end: smallest first here, so the
                // largest file (the feature, not a sample) is tried first.
                return Long.compare(first.length(), second.length());
            default:
                throw new IllegalStateException("FileOrder kind " + this.kind);
        }
    }
}
