// Stand-in for the compiler's restart lambda of AppStrings.composeTabContent (renamed): composes it again with the same arguments.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reruns owner.composeTabContent with the fourteen content arguments captured at construction,
 * passing the composer received as invoke's first argument and ignoring the second; the
 * constructor, the fields and the call keep the same order.
 */
public final class TabContentRestarter implements Function2 {
    private final AppStrings owner;
    private final String id;
    private final Function2 onValueChange;
    private final boolean cleared;
    private final boolean loading;
    private final ValueFactory factory;
    private final InteractionSource interaction;
    private final boolean reset;
    private final Function2 trailing;
    /**
     * The four ComposableBlock slots are handed to composeTabContent as they are; trailing is a
     * Function2 rather than a ComposableBlock.
     */
    private final ComposableBlock labelSlot;
    private final ComposableBlock placeholderSlot;
    private final ComposableBlock leadingSlot;
    private final FieldColors colors;
    private final FixedPadding padding;
    private final ComposableBlock containerSlot;
    /**
     * The caller's changed mask; unlike SurfaceRestarter there is no separate defaults mask, so
     * only this one is passed.
     */
    private final int changed;

    public TabContentRestarter(AppStrings owner, String id, Function2 onValueChange, boolean cleared, boolean loading,
            ValueFactory factory, InteractionSource interaction, boolean reset, Function2 trailing,
            ComposableBlock labelSlot, ComposableBlock placeholderSlot, ComposableBlock leadingSlot, FieldColors colors,
            FixedPadding padding, ComposableBlock containerSlot, int changed) {
        this.owner = owner;
        this.id = id;
        this.onValueChange = onValueChange;
        this.cleared = cleared;
        this.loading = loading;
        this.factory = factory;
        this.interaction = interaction;
        this.reset = reset;
        this.trailing = trailing;
        this.labelSlot = labelSlot;
        this.placeholderSlot = placeholderSlot;
        this.leadingSlot = leadingSlot;
        this.colors = colors;
        this.padding = padding;
        this.containerSlot = containerSlot;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 of changed is set before IntHelper.updateChangedFlags, so 8 becomes 9; several
        // neighbouring arguments are booleans or ComposableBlocks, so swapping two of them would
        // still compile yet feed wrong values.
        owner.composeTabContent(id, onValueChange, cleared, loading, factory, interaction, reset, trailing, labelSlot,
                placeholderSlot, leadingSlot, colors, padding, containerSlot, (ScopeState) composer,
                IntHelper.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
