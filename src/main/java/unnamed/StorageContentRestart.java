/*
 * Holds the arguments of one StorageScreenKt.StorageContent call so the composition can run that
 * call again with them. invoke passes them back in the same order, with the composer it receives,
 * and the stored changed mask goes through IntHelper.updateChangedFlags.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes StorageScreenKt.StorageContent (the storage chooser) with its arguments (restart scope block). */
public final class StorageContentRestart implements Function2 {
    public final StorageRoot storageRoot;
    public final SafFolder folder;
    public final List folders;
    public final Function1 onSelectRoot;
    public final Function1 onSelectFolder;
    public final Function1 onRemoveFolder;
    public final Function0 onAddFolder;
    /**
     * The caller's changed bit mask, kept as given so that each rerun starts from the same flags.
     */
    public final int changed;

    public StorageContentRestart(StorageRoot storageRoot, SafFolder folder, List folders, Function1 onSelectRoot, Function1 onSelectFolder,
            Function1 onRemoveFolder, Function0 onAddFolder, int changed) {
        this.storageRoot = storageRoot;
        this.folder = folder;
        this.folders = folders;
        this.onSelectRoot = onSelectRoot;
        this.onSelectFolder = onSelectFolder;
        this.onRemoveFolder = onRemoveFolder;
        this.onAddFolder = onAddFolder;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The first invoke argument is the composer, cast to ScopeState, and the second is
        // ignored; changed | 1 sets bit 0 of the mask, so 4 becomes 5, before updateChangedFlags
        // sees it.
        StorageScreenKt.StorageContent(storageRoot, folder, folders, onSelectRoot, onSelectFolder, onRemoveFolder, onAddFolder, (ScopeState) composer,
                IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
