// Stand-in for Compose material3's AlertDialogContent restart lambda (renamed): composes Card again with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class CardRestart implements Function2 {
    private final Function2 buttons;
    private final UiModifier modifier;
    private final Function2 title;
    private final Function2 text;
    private final RoundedShape shape;
    private final long containerColor;
    private final long buttonContentColor;
    private final long iconContentColor;
    private final long titleContentColor;
    private final long textContentColor;
    private final int changed;

    public CardRestart(Function2 buttons, UiModifier modifier, Function2 title, Function2 text, RoundedShape shape, long containerColor,
            long buttonContentColor, long iconContentColor, long titleContentColor, long textContentColor, int changed) {
        this.buttons = buttons;
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.buttonContentColor = buttonContentColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // No icon or tonal elevation is passed on, unlike material3's restart, which repeats every
        // AlertDialogContent argument.
        ComposeComponents.Card(buttons, modifier, title, text, shape, containerColor, buttonContentColor, iconContentColor, titleContentColor,
                textContentColor, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
