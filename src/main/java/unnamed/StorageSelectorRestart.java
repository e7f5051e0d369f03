/*
 * Captures the file, repository, dual-pane flag and changed mask of one
 * StorageScreenKt.StorageSelector call and, when invoked with a composer, calls it again with the
 * same values.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function2;

/** Recomposes StorageScreenKt.StorageSelector with its arguments (restart scope block). */
public final class StorageSelectorRestart implements Function2 {
    public final File file;
    public final TorrentRepository torrentRepository;
    public final boolean dualPane;
    public final int changed;

    public StorageSelectorRestart(File file, TorrentRepository torrentRepository, boolean dualPane, int changed) {
        this.file = file;
        this.torrentRepository = torrentRepository;
        this.dualPane = dualPane;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is forced on in the mask, so changed 6 gives 7, before
        // IntHelper.updateChangedFlags; the second invoke argument plays no part.
        StorageScreenKt.StorageSelector(file, torrentRepository, dualPane, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
