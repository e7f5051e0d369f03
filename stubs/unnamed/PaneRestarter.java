// Stand-in for Compose material3's SnackbarHost restart lambda (renamed): composes SharedUtils.snackbarPaneFromState again.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PaneRestarter implements Function2 {
    private final HostState state;
    private final UiModifier modifier;
    private final ComposableBlock content;
    private final int changed;

    public PaneRestarter(HostState state, UiModifier modifier, ComposableBlock content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SharedUtils.snackbarPaneFromState(state, modifier, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
