// Stand-in for Compose material3's TextField Decoration lambdas (renamed; kind 1: the supporting text): content under a content color and text style.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StyledContent implements Function2 {
    public final long contentColor;
    public final TextStyle textStyle;
    public final Function2 content;
    public final byte kind;

    public StyledContent(long contentColor, TextStyle textStyle, Function2 content, byte kind) {
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 1:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    decorate(contentColor, textStyle, content, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                // Only the supporting-text kind is reproduced in this stub; any other kind throws
                // here.
                throw new IllegalStateException("StyledContent kind " + kind);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** material3's Decoration(contentColor, textStyle, content): LocalContentColor and LocalTextStyle (merged) provided to content. */
    static void decorate(long contentColor, TextStyle textStyle, Function2 content, ScopeState composer) {
        TextStyle merged = ((TextStyle) composer.consume(TextKt.LocalTextStyle)).merge(textStyle);
        CompositionLocals.provide(new ProvidedValue[] {TextKt.LocalContentColor.provides(contentColor), TextKt.LocalTextStyle.provides(merged)},
                content, composer, 0);
    }
}
