/*
 * A two-argument callback that renders the stored item list, with its enabled flag, into the
 * ScopeState passed as the first argument and then returns the unit value. Every kind takes the
 * same path.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListWalker
        implements Function2 {


    public final byte kind;

    public final List items;
    public final boolean enabled;



    public ListWalker(List items, boolean enabled, int flags, byte kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope, Object index) {
        switch (this.kind) {
            case 0:
                // The first argument must be a ScopeState, or the cast throws ClassCastException.
                ScopeState scopeState = (ScopeState)scope;
                ChatResult.render(this.items, this.enabled, scopeState, Utf8.flags(1));
                return UnitValue.VALUE;
            default:
                ScopeState scopeState2 = (ScopeState)scope;
                ChatResult.render(this.items, this.enabled, scopeState2, Utf8.flags(1));
                return UnitValue.VALUE;
        }
    }
}
