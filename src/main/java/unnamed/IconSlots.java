package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The icon of the bookmarks/history panel's row button (ComposeLambda kind 1). Its art is
 * missing: a plain placeholder, a small solid square in the muted colour.
 */
public final class IconSlots {
    public static final Function2 ENTRY_ICON = (composer, changed) -> {
        Layouts.Spacer(Modifiers.background(Modifiers.size(EmptyModifier.INSTANCE, 16f), AppColors.MUTED, null), (ScopeState) composer, 0);
        return kotlin.Unit.INSTANCE;
    };

    private IconSlots() {
    }
}
