// Stand-in for Compose material3's TextField decorated-placeholder lambda (renamed): the placeholder, faded by the placeholder alpha.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final StateHolder alpha;
    public final long color;
    public final TextStyle textStyle;
    public final Function2 placeholder;

    public PlaceholderContent(StateHolder alpha, long color, TextStyle textStyle, Function2 placeholder) {
        this.alpha = alpha;
        this.color = color;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
    }

    /** The graphicsLayer alpha is applied to the content color here (the stand-in has no layer alpha). */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float fade = (Float) alpha.getValue();
            long faded = ColorOps.isSpecified(color) ? ColorOps.withAlpha(ColorOps.alpha(color) * fade, color) : color;
            StyledContent.decorate(faded, textStyle, placeholder, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
