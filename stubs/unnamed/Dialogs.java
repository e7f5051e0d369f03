// Stand-in for Compose material3's AlertDialog (renamed holder): title, text and the buttons on a rounded surface over a scrim.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, the four
     * colors, properties): null slots are left out; shape and colors take the M3 defaults.
     */
    public static void alertDialog(Function0 onDismiss, Function2 confirmButton, UiModifier modifier, Function2 dismissButton, Function2 title,
            Function2 text, Object shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor,
            Object properties, ScopeState composer, int changed, int defaults) {
        composer.startReplaceGroup(-2081346864);
        UiModifier chain = Modifiers.padding(modifier == null ? EmptyModifier.INSTANCE : modifier, 24f);
        long container = ColorOps.isSpecified(containerColor) && containerColor != 0L ? containerColor : ColorOps.fromArgb(0xFFF3EDF7);
        Popups.Dialog(onDismiss, (c, ch) -> {
            Material.Surface(chain, RoundedShape.roundedCorner(28f), container, ColorOps.UNSPECIFIED, 0f, ColorOps.UNSPECIFIED, (c1, ch1) -> {
                Layouts.Column(Modifiers.padding(EmptyModifier.INSTANCE, 24f), Arrangement.spacedBy(16f, null), Alignments.START, (Function3) (scope, c2, ch2) -> {
                    ScopeState column = (ScopeState) c2;
                    slot(title, column, 1);
                    // As in M3, the text takes the height the title and buttons leave, so the buttons stay on screen.
                    column.startReplaceGroup(2);
                    if (text != null) {
                        Layouts.Box(Modifiers.weight(EmptyModifier.INSTANCE, 1f, false), Alignments.TOP_START, false, (Function3) (box, c3, ch3) -> text.invoke(c3, 0),
                                column, 0);
                    }
                    column.end(false);
                    Layouts.Row(Modifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1f), Arrangement.spacedBy(8f, Alignments.END), Alignments.CENTER_VERTICALLY,
                            (Function3) (row, c3, ch3) -> {
                                slot(dismissButton, (ScopeState) c3, 3);
                                slot(confirmButton, (ScopeState) c3, 4);
                                return kotlin.Unit.INSTANCE;
                            }, column, 0);
                    return kotlin.Unit.INSTANCE;
                }, (ScopeState) c1, 0);
                return kotlin.Unit.INSTANCE;
            }, (ScopeState) c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }

    private static void slot(Function2 content, ScopeState composer, int key) {
        composer.startReplaceGroup(key);
        if (content != null) {
            content.invoke(composer, 0);
        }
        composer.end(false);
    }
}
