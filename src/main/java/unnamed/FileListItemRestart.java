/*
 * Keeps the arguments of one FileListItem call so that, when its restart scope runs again,
 * FileListItem is called with the same file, repository, pane id, active flag and activation
 * callback.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes StorageScreenKt.FileListItem (one pane) with its arguments (restart scope block). */
public final class FileListItemRestart implements Function2 {
    public final File file;
    public final TorrentRepository torrentRepository;
    public final String paneId;
    public final boolean isActive;
    public final Function0 onPaneActivate;
    public final int changed;

    public FileListItemRestart(File file, TorrentRepository torrentRepository, String paneId, boolean isActive, Function0 onPaneActivate, int changed) {
        this.file = file;
        this.torrentRepository = torrentRepository;
        this.paneId = paneId;
        this.isActive = isActive;
        this.onPaneActivate = onPaneActivate;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer comes in as the first argument and is cast to ScopeState, and the second
        // argument is ignored; bit 0 of the stored changed mask is set before
        // IntHelper.updateChangedFlags gets it.
        StorageScreenKt.FileListItem(file, torrentRepository, paneId, isActive, onPaneActivate, (ScopeState) composer,
                IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
