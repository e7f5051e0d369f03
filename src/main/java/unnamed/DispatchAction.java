/*
 * A two-argument function that re-renders with stored arguments. Kind 0 calls Paths.render, and
 * any other kind calls ListUtils.render; both get the captured text, enabled flag and handle, and
 * each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final String text;
    public final boolean enabled;
    public final MutexHandle handle;
    public final byte kind;
    private final int flags;

    public DispatchAction(String text, boolean enabled, MutexHandle handle, int flags, byte kind) {
        this.kind = kind;
        this.flags = flags;
        this.text = text;
        this.enabled = enabled;
        this.handle = handle;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutexHandle handle = this.handle;
        boolean enabled = this.enabled;
        String text = this.text;
        ScopeState scopeState = (ScopeState) scope;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0:
                // The lowest bit is set before IntHelper.changedFlags: stored flags 6 are passed
                // as 7, and flags 7 stay 7.
                Paths.render(text, enabled, handle, scopeState, IntHelper.changedFlags(this.flags | 1));
                return unit;
            default:
                ListUtils.render(text, enabled, handle, scopeState, IntHelper.changedFlags(this.flags | 1));
                return unit;
        }
    }
}
