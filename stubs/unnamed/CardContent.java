// Stand-in for Compose material3's AlertDialogContent body lambda (renamed): title, text and buttons in a padded column.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContent implements Function2 {
    public final Function2 title;
    public final Function2 text;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final long buttonContentColor;
    public final Function2 buttons;

    public CardContent(Function2 title, Function2 text, long iconContentColor, long titleContentColor, long textContentColor, long buttonContentColor,
            Function2 buttons) {
        this.title = title;
        this.text = text;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.buttonContentColor = buttonContentColor;
        this.buttons = buttons;
    }

    /** Column(padding 24dp) { title (16dp below); text (24dp below, may shrink); buttons at the end }. */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ScopeState composer = (ScopeState) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // There is no icon slot and iconContentColor is never read, and no text style is
            // provided, unlike material3's AlertDialogContent, which composes the icon and gives
            // the title, text and buttons their typography styles.
            Layouts.Column(pad(EmptyModifier.INSTANCE, ComposeComponents.DefaultInsets), Arrangement.TOP, Alignments.START, (Function3) (scope, c, ch) -> {
                ScopeState k = (ScopeState) c;
                slot(k, 1, title, titleContentColor, Modifiers.align(pad(EmptyModifier.INSTANCE, ComposeComponents.SmallInsets), Alignments.START));
                slot(k, 2, text, textContentColor,
                        Modifiers.align(pad(Modifiers.weight(EmptyModifier.INSTANCE, 1f, false), ComposeComponents.LargeInsets), Alignments.START));
                slot(k, 3, buttons, buttonContentColor, Modifiers.align(EmptyModifier.INSTANCE, Alignments.END));
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    private static UiModifier pad(UiModifier modifier, FixedPadding padding) {
        return Modifiers.padding(modifier, padding.start, padding.top, padding.end, padding.bottom);
    }

    /** content (when given) in a Box with modifier, under LocalContentColor = color. */
    private static void slot(ScopeState composer, int key, Function2 content, long color, UiModifier modifier) {
        composer.startReplaceGroup(key);
        if (content != null) {
            Layouts.Box(modifier, Alignments.TOP_START, false, (Function3) (box, c, ch) -> {
                Material.withContentColor(color, content, (ScopeState) c);
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
        }
        composer.end(false);
    }
}
