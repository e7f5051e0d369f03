/*
 * Switches a file pane to a folder picked from the storage menu. invoke activates the pane through
 * its callback, then writes the four screen states the caller passed in, so the pane's selection,
 * root, folder id and navigation stack change in one call.
 */
package unnamed;

import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: a chosen SAF folder picked in the menu; the pane opens it at its top with nothing selected. */
public final class SelectLambda implements Function1 {
    public final Function0 onPaneActivate;
    public final StateHolder selection;
    public final StateHolder rootState;
    public final StateHolder safFolderId;
    public final StateHolder safStack;
    public final byte kind;

    public SelectLambda(Function0 onPaneActivate, StateHolder selection, StateHolder rootState, StateHolder safFolderId, StateHolder safStack,
            byte kind) {
        this.onPaneActivate = onPaneActivate;
        this.selection = selection;
        this.rootState = rootState;
        this.safFolderId = safFolderId;
        this.safStack = safStack;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object folder) {
        onPaneActivate.invoke();
        selection.setValue(Collections.emptySet());
        rootState.setValue(StorageRoot.SAF);
        // The argument must be a SafFolder; anything else throws ClassCastException after the pane
        // has been activated and the selection and root already written.
        safFolderId.setValue(((SafFolder) folder).id);
        // Drops any subfolder path left from the folder shown before.
        safStack.setValue(Collections.emptyList());
        return kotlin.Unit.INSTANCE;
    }
}
