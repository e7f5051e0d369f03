// Stand-in for Compose material3's AlertDialogImpl content lambda (renamed): AlertDialogContent with the buttons in an AlertDialogFlowRow.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composes the dialog content with the dismiss button (skipped when null) and then the confirm
 * button as its button row; unlike material3's AlertDialogImpl, it takes no icon and no tonal
 * elevation, so neither reaches the content.
 */
public final class SectionContent implements Function2 {
    private final Function2 title;
    private final Function2 text;
    private final RoundedShape shape;
    private final long containerColor;
    private final long iconContentColor;
    private final long titleContentColor;
    private final long textContentColor;
    private final Function2 dismissButton;
    private final Function2 confirmButton;

    public SectionContent(Function2 title, Function2 text, RoundedShape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, Function2 dismissButton, Function2 confirmButton) {
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.dismissButton = dismissButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposableBlock buttons = ComposeHelpers.composableLambda(-1705707590, (Function2) (c, ch) -> {
                ScopeState k = (ScopeState) c;
                if (k.shouldExecute((Integer) ch & 1, ((Integer) ch & 3) != 2)) {
                    ComposeComponents.Header(ComposeHelpers.composableLambda(-1159788298, (Function2) (c2, ch2) -> {
                        ScopeState k2 = (ScopeState) c2;
                        k2.startReplaceGroup(1);
                        if (dismissButton != null) {
                            dismissButton.invoke(k2, 0);
                        }
                        k2.end(false);
                        confirmButton.invoke(k2, 0);
                        return kotlin.Unit.INSTANCE;
                    }, k), k, 6);
                } else {
                    k.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }, composer);
            ComposeComponents.Card(buttons, EmptyModifier.INSTANCE, title, text, shape, containerColor, Material.PRIMARY, iconContentColor,
                    titleContentColor, textContentColor, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
