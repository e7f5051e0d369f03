/*
 * invoke draws an enabled text button whose click runs confirm. confirm walks the shown entries
 * and deletes each one whose path is in the selected set, by its storage mode. It counts successes
 * and failures and posts one message for each count that is not zero. Then it resets the selection
 * and the dialog flag and lists the folder again with the shared root, SAF stack and app path
 * states.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * The delete dialog's confirm button: deletes every selected entry of the listing (files and
 * folders of app storage, SAF documents, MediaStore items), tells how many were deleted and how
 * many were not, clears the selection, closes the dialog and lists the folder again.
 */
public final class DeleteConfirmLambda implements Function2 {
    public final CommanderRepository repository;
    public final StateHolder selection;
    public final StateHolder rootState;
    public final StateHolder safStack;
    public final StateHolder appPath;
    public final StateHolder deleteConfirm;
    public final SafFolder folder;
    public final TorrentRepository torrentRepository;
    public final List entries;
    public final Set selected;

    public DeleteConfirmLambda(CommanderRepository repository, StateHolder selection, StateHolder rootState, StateHolder safStack, StateHolder appPath,
            StateHolder deleteConfirm, SafFolder folder, TorrentRepository torrentRepository, List entries, Set selected) {
        this.repository = repository;
        this.selection = selection;
        this.rootState = rootState;
        this.safStack = safStack;
        this.appPath = appPath;
        this.deleteConfirm = deleteConfirm;
        this.folder = folder;
        this.torrentRepository = torrentRepository;
        this.entries = entries;
        this.selected = selected;
    }

    private boolean delete(FileEntry entry, ContentResolver resolver) {
        try {
            // App files go through the repository's recursive delete, SAF documents through
            // DocumentsContract, and anything else is deleted as a content URI that must report at
            // least one row.
            switch (entry.mode) {
                case APP:
                    return repository.deleteRecursively(new File(entry.path));
                case SAF:
                    return DocumentsContract.deleteDocument(resolver, Uri.parse(entry.path));
                default:
                    return resolver.delete(Uri.parse(entry.path), null, null) > 0;
            }
        } catch (Exception e) {
            // A thrown exception counts as one failed entry instead of ending the loop, so later
            // entries are still tried.
            return false;
        }
    }

    private Object confirm() {
        ContentResolver resolver = repository.context.getContentResolver();
        int deleted = 0;
        int failed = 0;
        for (Object item : entries) {
            FileEntry entry = (FileEntry) item;
            // Only entries of the current listing are checked; a selected path missing from
            // entries is neither deleted nor counted.
            if (selected.contains(entry.path)) {
                if (delete(entry, resolver)) {
                    deleted++;
                } else {
                    failed++;
                }
            }
        }
        UiStrings strings = ProviderNames.get();
        // Example: 3 deleted and 1 failed posts both messages; 0 and 0 posts none.
        if (deleted > 0) {
            torrentRepository.messages.show(String.format(strings.itemsDeleted(), deleted));
        }
        if (failed > 0) {
            torrentRepository.messages.show(String.format(strings.itemsNotDeleted(), failed));
        }
        // Whatever the counts, the selection is cleared, the dialog closed and the folder listed
        // again, so deleted entries drop out.
        selection.setValue(Collections.emptySet());
        deleteConfirm.setValue(Boolean.FALSE);
        StorageScreenKt.openFileSelection(folder, repository, rootState, safStack, appPath);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        StorageUi.textButton(ProviderNames.get().delete(), true, this::confirm, (ScopeState) composer);
        return kotlin.Unit.INSTANCE;
    }
}
