package unnamed;

import java.io.File;
import java.nio.file.Files;

/**
 * Merged one-argument tests chosen by kind. Kind 18: whether AppVariant.directorySize skips a
 * subdirectory instead of walking it: a symbolic link, so the walk neither leaves the tree nor
 * loops.
 */
public final class j30 {
    public final byte kind;

    public j30(byte kind) {
        this.kind = kind;
    }

    public final Object a(Object arg) {
        switch (this.kind) {
            case 18:
                return Files.isSymbolicLink(((File) arg).toPath());
            default:
                throw new IllegalStateException("j30 kind " + this.kind);
        }
    }
}
