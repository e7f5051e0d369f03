// Stand-in for Compose material3's restart lambdas of small content composables (renamed, kind 1: ProvideContentColorTextStyle).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentBoxRestarter implements Function2 {
    private final long color;
    private final TextStyle style;
    private final ComposableBlock content;
    private final int changed;
    public final byte kind;

    public ContentBoxRestarter(long color, TextStyle style, ComposableBlock content, int changed, byte kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        switch (kind) {
            case 1:
                SharedUtils.ContentBox(color, style, content, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
                break;
            default:
                throw new IllegalStateException("ContentBoxRestarter kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
