// Stand-in for Compose runtime's ComposableLambdaImpl (renamed; also x50 in callers): a composable lambda in its own restart group.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Wraps block, a Function2 (composer, changed), Function3 (p1, composer, changed) or Function4
 * (p1, p2, composer, changed). Each call runs in a restart group keyed by key; when a tracked
 * lambda gets a new block (update), the groups that ran it recompose.
 */
public final class ComposableBlock implements Function2, Function3, Function4, RouteOptions {
    public final int key;
    public final boolean tracked;
    private Object block;
    private final ArrayList<RestartScope> scopes = new ArrayList<>();

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Takes a new block; the scopes that ran the old one compose again. */
    public void update(Object newBlock) {
        if (newBlock == block) {
            return;
        }
        block = newBlock;
        if (tracked) {
            ArrayList<RestartScope> toInvalidate = new ArrayList<>(scopes);
            scopes.clear();
            for (RestartScope scope : toInvalidate) {
                scope.invalidate();
            }
        }
    }

    private void trackRead(ScopeState composer) {
        if (tracked) {
            RestartScope scope = composer.currentRestartScope();
            if (scope != null && !scopes.contains(scope)) {
                scopes.add(scope);
            }
        }
    }

    /** The change bits of the lambda itself in parameter slot slot: 0b01 different, 0b10 same. */
    private static int bits(boolean different, int slot) {
        return (different ? 1 : 2) << (slot * 3 + 1);
    }

    /** invoke(composer, changed) under the name ComposeLambda calls. */
    public Object render(ScopeState composer, int changed) {
        return invoke(composer, changed);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 0);
        Object result = ((Function2) block).invoke(composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, ignored) -> invoke(nextComposer, changed | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 1);
        Object result = ((Function3) block).invoke(p1, composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, ignored) -> invoke(p1, nextComposer, changed | 1);
        }
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        composer.startRestartGroup(key);
        trackRead(composer);
        int dirty = changed | bits(composer.changed(this), 2);
        Object result = ((Function4) block).invoke(p1, p2, composer, dirty);
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, ignored) -> invoke(p1, p2, nextComposer, changed | 1);
        }
        return result;
    }
}
