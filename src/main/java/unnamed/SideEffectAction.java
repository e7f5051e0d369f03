/*
 * The invoke method casts its first argument to ScopeState and requires a non-null second
 * argument. It then calls ComposeHelpers.render with the stored seed and the flags from
 * IntHelper.changedFlags(1), and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SideEffectAction implements Function2 {
    public final long seed;

    public SideEffectAction(int n, long seed) {
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScopeState state = (ScopeState) obj;
        ((Integer) obj2).getClass();
        int flags = IntHelper.changedFlags(1);
        long seed = this.seed;
        ComposeHelpers.render(seed, state, flags);
        return UnitValue.INSTANCE;
    }
}
