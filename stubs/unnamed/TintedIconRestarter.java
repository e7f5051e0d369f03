// Stand-in for Compose material3's ProvideContentColor restart lambda (renamed): composes SharedUtils.TintedIcon again.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TintedIconRestarter implements Function2 {
    private final long color;
    private final ComposableBlock content;
    private final int changed;

    public TintedIconRestarter(long color, ComposableBlock content, int changed) {
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        SharedUtils.TintedIcon(color, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
