/*
 * Handles two storage-pane events chosen by kind and writes the outcome into the pane's state
 * holders. The generic fields hold different objects per kind, as listed above. Kind 2 records a
 * picked document tree in the repository's persisted folder list, then points the pane at it. Kind
 * 3 first runs the activation callback, then resets the pane to the chosen root. Both kinds clear
 * the selection and return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of a storage pane (kind):
 * 2 the folder picker's result (repository, selection, context, safFolderId, rootState, safStack):
 *   keeps the access grant, adds the folder to the chosen ones (first) and opens it;
 * 3 a root chosen in the menu (onPaneActivate, selection, rootState, appPath, safStack, safFolderId):
 *   opens it at its top with nothing selected.
 */
public final class CallbackLambda implements Function1 {
    public final Object arg1;
    public final StateHolder selection;
    public final Object arg3;
    public final StateHolder arg4;
    public final StateHolder arg5;
    public final StateHolder arg6;
    public final byte kind;

    public CallbackLambda(Object arg1, StateHolder selection, Object arg3, StateHolder arg4, StateHolder arg5, StateHolder arg6, byte kind) {
        this.arg1 = arg1;
        this.selection = selection;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                Uri uri = (Uri) value;
                // A cancelled picker delivers null, and nothing changes.
                if (uri == null) {
                    break;
                }
                CommanderRepository repository = (CommanderRepository) arg1;
                // A refused grant is only logged; the folder is still added and opened.
                try {
                    ((Context) arg3).getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException e) {
                    Log.w("StorageScreen", "no persistable grant: " + e.getMessage());
                }
                String docId = DocumentsContract.getTreeDocumentId(uri);
                // The name is what follows the last ':' and then the last '/'. E.g.
                // "primary:Music/Rock" gives "Rock", while "primary:" gives "", so the whole id is
                // used.
                String name = docId.substring(docId.lastIndexOf(':') + 1);
                name = name.substring(name.lastIndexOf('/') + 1);
                // The folder's id is the current time in milliseconds.
                SafFolder folder = new SafFolder(System.currentTimeMillis(), uri.toString(), name.isEmpty() ? docId : name);
                PersistedListStore store = repository.safStore;
                // Under the store's lock the new folder goes first and any older entry with the
                // same URI is dropped, so picking a folder twice moves it to the top instead of
                // duplicating it. persist runs inside the lock, so the saved list matches the
                // state.
                synchronized (store.lock) {
                    ArrayList folders = new ArrayList();
                    folders.add(folder);
                    for (Object old : (List) store.state.getValue()) {
                        if (!((SafFolder) old).uri.equals(folder.uri)) {
                            folders.add(old);
                        }
                    }
                    store.state.update(null, folders);
                    store.persist();
                }
                selection.setValue(Collections.emptySet());
                arg4.setValue(folder.id);
                arg5.setValue(StorageRoot.SAF);
                // An empty SAF stack opens the folder at its top.
                arg6.setValue(Collections.emptyList());
                break;
            }
            case 3:
                ((Function0) arg1).invoke();
                selection.setValue(Collections.emptySet());
                ((StateHolder) arg3).setValue(value);
                // Clears the app path and the SAF stack; the SAF folder id is left as it was.
                arg4.setValue("");
                arg5.setValue(Collections.emptyList());
                break;
            default:
                // Any other kind throws.
                throw new IllegalStateException("CallbackLambda kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
