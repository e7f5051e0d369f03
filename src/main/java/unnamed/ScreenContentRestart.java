/*
 * Replayable render callback: it captures a screen's model, state, callbacks, style, config and
 * change flags, and invoke casts its first argument to ScopeState, ignores the second, and calls
 * ScreenContent.render with the flags passed through IntHelper.updateFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScreenContentRestart
implements Function2 {
    public final ScreenModel model;
    public final ScreenState state;
    public final ScreenCallbacks callbacks;
    public final ScreenStyle style;
    public final ScreenConfig config;
    public final int changed;

    public ScreenContentRestart(ScreenModel model, ScreenState state, ScreenCallbacks callbacks, ScreenStyle style, ScreenConfig config, int changed) {
        this.model = model;
        this.state = state;
        this.callbacks = callbacks;
        this.style = style;
        this.config = config;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeState scopeState = (ScopeState)object;
        // Bit 0 is forced on before updating; e.g. changed 6 becomes 7.
        int n3 = IntHelper.updateFlags(this.changed | 1);
        ScreenContent.render(this.model, this.state, this.callbacks, this.style, this.config, scopeState, n3);
        return UnitValue.INSTANCE;
    }
}
