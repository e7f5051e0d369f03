// Stand-in for Compose material3's FadeInFadeOutWithScale item lambda (renamed): animations jump to their target.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * (children, composer, changed). The current snackbar shows its children at once (full opacity and
 * scale); an old one shows nothing, and after the pass its item is dropped and the host recomposes,
 * as material3 does when the fade-out ends.
 */
public final class SnackbarTransition implements Function3 {
    private final SnackbarItem key;
    private final SnackbarItem current;
    private final FadeState state;
    private final String paneTitle;

    public SnackbarTransition(SnackbarItem key, SnackbarItem current, FadeState state, String paneTitle) {
        this.key = key;
        this.current = current;
        this.state = state;
        this.paneTitle = paneTitle;
    }

    @Override
    public Object invoke(Object children, Object composerArg, Object changed) {
        ScopeState composer = (ScopeState) composerArg;
        composer.startReplaceGroup(key == current ? 1 : 2);
        if (key == current) {
            ((Function2) children).invoke(composer, 0);
        } else {
            Effects.SideEffect(() -> {
                if (key != state.current) {
                    for (int i = state.items.size() - 1; i >= 0; i--) {
                        if (((FadeItem) state.items.get(i)).key == key) {
                            state.items.remove(i);
                        }
                    }
                    if (state.scope != null) {
                        state.scope.invalidate();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
        }
        composer.end(false);
        return kotlin.Unit.INSTANCE;
    }
}
