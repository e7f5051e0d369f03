package unnamed;

import java.util.List;

/** One pane listing: its root, the path shown, the entries, and the error text when listing failed. */
public final class ListingState {
    public final StorageRoot root;
    public final String path;
    public final List entries;
    public final String error;

    public ListingState(StorageRoot root, String path, List entries, String error) {
        this.root = root;
        this.path = path;
        this.entries = entries;
        this.error = error;
    }

    /** Kotlin default-argument constructor: mask bit 2 = path "", 4 = no entries, 8 = no error. */
    public ListingState(StorageRoot root, String path, List entries, String error, int mask) {
        this(root, (mask & 2) != 0 ? "" : path, (mask & 4) != 0 ? java.util.Collections.emptyList() : entries,
                (mask & 8) != 0 ? null : error);
    }
}
