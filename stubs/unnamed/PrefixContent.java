// Stand-in for Compose material3's TextField decorated leading/prefix lambda (renamed): the slot under its content color.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PrefixContent implements Function2 {
    public final long color;
    public final Function2 content;

    public PrefixContent(long color, Function2 content) {
        this.color = color;
        this.content = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Material.withContentColor(color, content, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
