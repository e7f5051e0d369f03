// Stand-in for Compose material3's restart lambdas (renamed lambda class; kind 0: AlertDialogFlowRow, ComposeComponents.Header).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class HeaderRestart implements Function2 {
    private final Function2 content;
    private final int changed;
    public final byte kind;

    public HeaderRestart(Function2 content, int changed, byte kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            default:
                ComposeComponents.Header(content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
