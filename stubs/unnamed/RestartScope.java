// Stand-in for Compose runtime's RecomposeScopeImpl (renamed): a restart group that re-runs its block when a state it read changes.
package unnamed;

import java.util.HashSet;
import kotlin.jvm.functions.Function2;

/** Also spelled ScopeUpdate and os2 in callers. Callers set {@link #block}, the (composer, changed) re-run lambda. */
public final class RestartScope {
    /** Re-runs the composable of this group: invoke(composer, changed). */
    public Function2 block;
    /** Bit 0 set: the scope was used (read state, or marked by the caller). */
    public int flags;

    final ScopeState composer;
    ScopeState.Group group;
    LocalMap locals;
    long parentKeyHash;
    /** Invalidated: its body runs even when the arguments are unchanged. */
    boolean forced;
    final HashSet<StateHolder> reads = new HashSet<>();

    RestartScope(ScopeState composer) {
        this.composer = composer;
    }

    /** Asks for this scope to be composed again. */
    public void invalidate() {
        composer.invalidate(this);
    }

    void dispose() {
        group = null;
        for (StateHolder state : reads) {
            state.removeReader(this);
        }
        reads.clear();
    }
}
