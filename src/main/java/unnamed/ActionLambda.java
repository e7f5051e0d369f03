/*
 * Runs a pane's up action: it first calls the pane-activation callback, then passes the repository
 * and the root, listing, app-path and SAF-stack holders to StorageScreenKt.updateStoragePath.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 1: the pane's up button; activates the pane, then goes one level up. */
public final class ActionLambda implements Function0 {
    public final Function0 onPaneActivate;
    public final CommanderRepository repository;
    public final StateHolder rootState;
    public final StateHolder listing;
    public final StateHolder appPath;
    public final StateHolder safStack;
    public final byte kind;

    public ActionLambda(Function0 onPaneActivate, CommanderRepository repository, StateHolder rootState, StateHolder listing, StateHolder appPath,
            StateHolder safStack, byte kind) {
        this.onPaneActivate = onPaneActivate;
        this.repository = repository;
        this.rootState = rootState;
        this.listing = listing;
        this.appPath = appPath;
        this.safStack = safStack;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onPaneActivate.invoke();
        // The holders are the same objects the caller passed in, so any change updateStoragePath
        // makes to them is seen by the caller.
        StorageScreenKt.updateStoragePath(repository, rootState, listing, appPath, safStack);
        return kotlin.Unit.INSTANCE;
    }
}
