// Stand-in for Compose material3's AlertDialogImpl restart lambda (renamed): composes Section again with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Like SectionContent, it carries no icon or tonal elevation, which material3's AlertDialogImpl
 * restart lambda passes back along with the other arguments.
 */
public final class SectionRestart implements Function2 {
    private final Function0 onDismissRequest;
    private final Function2 confirmButton;
    private final UiModifier modifier;
    private final Function2 dismissButton;
    private final Function2 title;
    private final Function2 text;
    private final RoundedShape shape;
    private final long containerColor;
    private final long iconContentColor;
    private final long titleContentColor;
    private final long textContentColor;
    private final PanelSpec properties;
    private final int changed;
    private final int changed1;

    public SectionRestart(Function0 onDismissRequest, Function2 confirmButton, UiModifier modifier, Function2 dismissButton, Function2 title,
            Function2 text, RoundedShape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            PanelSpec properties, int changed, int changed1) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.properties = properties;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ComposeComponents.Section(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, properties, (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1),
                IntHelper.updateChangedFlags(changed1));
        return kotlin.Unit.INSTANCE;
    }
}
