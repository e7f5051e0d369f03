// Stand-in for Compose material3's FilterChip (renamed holder): a rounded, outlined, clickable label, filled with the selected container color (from Coroutines.q) while selected.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchRow {
    private SwitchRow() {
    }

    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, colors, trailingIcon, shape). */
    public static void b(boolean selected, Function0 onClick, Function2 label, UiModifier modifier, boolean enabled, Object leadingIcon, Object colors,
            Object trailingIcon, Object shape, ScopeState composer, int changed) {
        composer.startReplaceGroup(-1711985619);
        RoundedShape outline = RoundedShape.roundedCorner(8f);
        long container = !selected ? ColorOps.TRANSPARENT : colors instanceof Color ? ((Color) colors).value : ColorOps.withAlpha(0.25f, Material.PRIMARY);
        UiModifier chain = Modifiers.heightIn(modifier == null ? EmptyModifier.INSTANCE : modifier, 32f, Float.NaN);
        chain = Modifiers.clip(Modifiers.background(Modifiers.border(chain, 1f, Material.OUTLINE_VARIANT, outline), container, outline), outline);
        chain = Modifiers.padding(Modifiers.clickable(chain, true, onClick), 16f, 6f);
        Layouts.Box(chain, Alignments.CENTER, false, (Function3) (scope, c, ch) -> {
            label.invoke(c, 0);
            return kotlin.Unit.INSTANCE;
        }, composer, 0);
        composer.end(false);
    }
}
