package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators, one class switching on the kind. Kind 14 orders files newest first by their
 * modification time (EpgRepository.pruneCache keeps the newest cached guides).
 */
public final class ValueComparator implements Comparator<Object> {
    public final byte kind;

    public ValueComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 14:
                return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
            default:
                throw new IllegalStateException("ValueComparator kind " + this.kind);
        }
    }
}
