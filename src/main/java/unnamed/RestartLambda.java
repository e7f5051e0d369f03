/*
 * Compose restart block: when the group is invalidated it calls StorageScreenKt.ActionBar again
 * with the string, one-argument callback and no-argument action captured when the group ended.
 * Only kind 4 is handled.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A restart scope block (kind 4: StorageScreenKt.ActionBar, the rename dialog). */
public final class RestartLambda implements Function2 {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int changed;
    public final byte kind;

    public RestartLambda(Object arg1, Object arg2, Object arg3, int changed, byte kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (kind != 4) {
            throw new IllegalStateException("RestartLambda kind " + kind);
        }
        // The saved changed flags are ORed with 1 and passed through updateChangedFlags. The
        // composer is the one the restart supplies, not the one from the first call.
        StorageScreenKt.ActionBar((String) arg1, (Function1) arg2, (Function0) arg3, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
