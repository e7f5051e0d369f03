// Stand-in for Compose material3's DropdownMenu and DropdownMenuItem (renamed holder).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class Menus {
    private Menus() {
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, containerColor, tonalElevation, content). */
    public static void dropdownMenu(boolean expanded, Function0 onDismiss, UiModifier modifier, Object offset, Object scrollState, Object properties,
            long containerColor, float tonalElevation, Function3 content, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1451328287);
        // offset, scrollState, properties and tonalElevation go unused here, and the menu appears
        // and vanishes at once; material3's DropdownMenu positions, scrolls and animates the menu
        // with them.
        if (expanded) {
            long container = containerColor != 0L && ColorOps.isSpecified(containerColor) ? containerColor : ColorOps.fromArgb(0xFFF3EDF7);
            Popups.Popup(onDismiss, (c, ch) -> {
                Material.Surface(modifier, RoundedShape.roundedCorner(4f), container, ColorOps.UNSPECIFIED, 0f, ColorOps.UNSPECIFIED, (c1, ch1) -> {
                    Layouts.Column(Modifiers.padding(EmptyModifier.INSTANCE, 0f, 8f), Arrangement.TOP, Alignments.START, content, (ScopeState) c1, 0);
                    return kotlin.Unit.INSTANCE;
                }, (ScopeState) c, 0);
                return kotlin.Unit.INSTANCE;
            }, composer, 0);
        }
        composer.end(false);
    }

    /** DropdownMenuItem(text, onClick): a clickable row, 48dp high, 12dp side padding. */
    public static void item(Function2 text, Function0 onClick, ScopeState composer) {
        // Pads 12dp vertically as well; material3's item pads only horizontally.
        UiModifier chain = Modifiers.padding(Modifiers.clickable(Modifiers.heightIn(EmptyModifier.INSTANCE, 48f, Float.NaN), true, onClick), 12f, 12f);
        Layouts.Row(chain, Arrangement.START, Alignments.CENTER_VERTICALLY, (Function3) (row, c, ch) -> text.invoke(c, 0), composer, 0);
    }
}
