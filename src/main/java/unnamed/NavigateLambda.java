/*
 * Forgets one SAF folder in three steps. It first releases the folder's persisted read/write
 * grant. It then drops every entry with the same URI from the repository's persisted folder list,
 * under the store's lock. Last, it clears the selected folder id if that id named this folder.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Kind 3: forgets a chosen SAF folder (its grant and its place in the list); a pane that showed it falls back to the first folder left. */
public final class NavigateLambda implements Function1 {
    public final CommanderRepository repository;
    public final StateHolder safFolderId;
    public final StateHolder rootState;
    public final byte kind;

    public NavigateLambda(CommanderRepository repository, StateHolder safFolderId, StateHolder rootState, byte kind) {
        this.repository = repository;
        this.safFolderId = safFolderId;
        this.rootState = rootState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SafFolder folder = (SafFolder) value;
        try {
            // The grant is released first, and a SecurityException is swallowed, so the list entry
            // is removed even when no grant was held.
            repository.context.getContentResolver().releasePersistableUriPermission(Uri.parse(folder.uri),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (SecurityException e) {
            // the grant was already gone
        }
        PersistedListStore store = repository.safStore;
        // Filtering, updating and persisting all run under store.lock, so other edits of the list
        // cannot interleave. Entries match by uri, not id, so every entry with that URI goes.
        synchronized (store.lock) {
            ArrayList left = new ArrayList();
            for (Object old : (List) store.state.getValue()) {
                if (!((SafFolder) old).uri.equals(folder.uri)) {
                    left.add(old);
                }
            }
            store.state.update(null, left);
            store.persist();
        }
        if (folder.id.equals(safFolderId.getValue())) {
            safFolderId.setValue("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
