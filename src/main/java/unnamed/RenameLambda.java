package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import java.io.File;
import java.util.Collections;
import kotlin.jvm.functions.Function1;

/**
 * Kind 1: renames the entry of the rename dialog to the typed name (a file, a SAF document or a
 * MediaStore item's display name), closes the dialog, clears the selection and lists the folder
 * again. A failure is told through the torrent repository's messages.
 */
public final class RenameLambda implements Function1 {
    public final CommanderRepository repository;
    public final StateHolder selection;
    public final TorrentRepository torrentRepository;
    public final StateHolder renameTarget;
    public final SafFolder folder;
    public final StateHolder rootState;
    public final StateHolder safStack;
    public final StateHolder appPath;
    public final byte kind;

    public RenameLambda(CommanderRepository repository, StateHolder selection, TorrentRepository torrentRepository, StateHolder renameTarget,
            SafFolder folder, StateHolder rootState, StateHolder safStack, StateHolder appPath, byte kind) {
        this.repository = repository;
        this.selection = selection;
        this.torrentRepository = torrentRepository;
        this.renameTarget = renameTarget;
        this.folder = folder;
        this.rootState = rootState;
        this.safStack = safStack;
        this.appPath = appPath;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String newName = (String) value;
        FileEntry entry = (FileEntry) renameTarget.getValue();
        renameTarget.setValue(null);
        if (entry == null || newName.isEmpty() || newName.equals(entry.name)) {
            return kotlin.Unit.INSTANCE;
        }
        ContentResolver resolver = repository.context.getContentResolver();
        boolean renamed;
        String reason = null;
        try {
            if (newName.contains("/")) {
                renamed = false;
            } else if (entry.mode == StorageMode.APP) {
                File file = new File(entry.path);
                renamed = file.renameTo(new File(file.getParentFile(), newName));
            } else if (entry.mode == StorageMode.SAF) {
                renamed = DocumentsContract.renameDocument(resolver, Uri.parse(entry.path), newName) != null;
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName);
                renamed = resolver.update(Uri.parse(entry.path), values, null, null) > 0;
            }
        } catch (Exception e) {
            renamed = false;
            reason = e.getMessage();
        }
        if (!renamed) {
            torrentRepository.messages.show(ProviderNames.get().rename() + ": " + entry.name + (reason != null ? " \u2014 " + reason : ""));
        }
        selection.setValue(Collections.emptySet());
        StorageScreenKt.openFileSelection(folder, repository, rootState, safStack, appPath);
        return kotlin.Unit.INSTANCE;
    }
}
