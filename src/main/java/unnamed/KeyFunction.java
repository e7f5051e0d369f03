package unnamed;

import java.util.Comparator;

/** Merged ordering lambdas; the kind picks the order. */
public final class KeyFunction implements Comparator<Object> {
    public final byte kind;

    public KeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 13:
                // Guide programmes by start time.
                return Long.compare(((Program) a).start, ((Program) b).start);
            case 17:
                // Daily memory files by name, which is their date (yyyy-MM-dd.md).
                return ((java.io.File) a).getName().compareTo(((java.io.File) b).getName());
            case 19:
                // Saved-chat summaries paired with their file time (SizeEntry.second), oldest first.
                return Long.compare((Long) ((SizeEntry) a).second, (Long) ((SizeEntry) b).second);
            case 10:
            case 11:
                // File-manager listings (10 app storage, 11 SAF folders): directories first.
                return Boolean.compare(!((FileEntry) a).directory, !((FileEntry) b).directory);
            default:
                throw new IllegalStateException("KeyFunction kind " + this.kind);
        }
    }
}
