// Stand-in for the compiler's restart lambda of AppStrings.composeAnimatedSurface (renamed): composes it again with the same arguments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Calls owner.composeAnimatedSurface again with the arguments captured at construction, passing
 * the composer it is invoked with; the second of its two arguments is unused.
 */
public final class SurfaceRestarter implements Function2 {
    private final AppStrings owner;
    private final boolean selected;
    private final boolean dark;
    private final InteractionSource interaction;
    private final UiModifier mod;
    private final FieldColors colors;
    private final RoundedShape shape;
    /**
     * Two border widths, the one for the selected state first and then the default, passed in that
     * order after shape.
     */
    private final float borderSelected;
    private final float borderDefault;
    /**
     * changed is the caller's bit mask and goes through IntHelper.updateChangedFlags; defaults is
     * a separate mask handed on untouched.
     */
    private final int changed;
    private final int defaults;

    public SurfaceRestarter(AppStrings owner, boolean selected, boolean dark, InteractionSource interaction, UiModifier mod,
            FieldColors colors, RoundedShape shape, float borderSelected, float borderDefault, int changed, int defaults) {
        this.owner = owner;
        this.selected = selected;
        this.dark = dark;
        this.interaction = interaction;
        this.mod = mod;
        this.colors = colors;
        this.shape = shape;
        this.borderSelected = borderSelected;
        this.borderDefault = borderDefault;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The mask passed is updateChangedFlags(changed | 1), so a changed of 0 arrives as
        // updateChangedFlags(1).
        owner.composeAnimatedSurface(selected, dark, interaction, mod, colors, shape, borderSelected, borderDefault,
                (ScopeState) composer, IntHelper.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
