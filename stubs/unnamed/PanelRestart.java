// Stand-in for Compose material3's BasicAlertDialog restart lambda (renamed): composes Panel again with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelRestart implements Function2 {
    private final Function0 onDismissRequest;
    private final UiModifier modifier;
    private final PanelSpec properties;
    private final Function2 content;
    private final int changed;

    public PanelRestart(Function0 onDismissRequest, UiModifier modifier, PanelSpec properties, Function2 content, int changed) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeComponents.Panel(onDismissRequest, modifier, properties, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
