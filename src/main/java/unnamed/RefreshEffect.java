/*
 * Runs as a launched effect's block: when invoked it lists the folder through
 * StorageScreenKt.openFileSelection with the folder, repository and three pane state holders
 * captured at construction, then returns Unit at once, so it never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The pane's listing effect (scope, continuation): lists the folder the pane's state names (StorageScreenKt.openFileSelection). */
public final class RefreshEffect implements Function2 {
    public final SafFolder folder;
    public final CommanderRepository repository;
    public final StateHolder rootState;
    public final StateHolder safStack;
    public final StateHolder appPath;

    public RefreshEffect(SafFolder folder, CommanderRepository repository, StateHolder rootState, StateHolder safStack, StateHolder appPath,
            Continuation continuation) {
        this.folder = folder;
        this.repository = repository;
        this.rootState = rootState;
        this.safStack = safStack;
        this.appPath = appPath;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The pane states go in as holders rather than their values, so openFileSelection sees
        // what they hold when the effect runs, not when it was built.
        StorageScreenKt.openFileSelection(folder, repository, rootState, safStack, appPath);
        return kotlin.Unit.INSTANCE;
    }
}
