/*
 * Holds a fixed set of layout and styling arguments. Each time it is invoked with a scope and a
 * flags value, it passes all of them, together with that scope, to StateFactory.render. The flags
 * argument is unboxed but its value goes unused. Both stored change masks are normalized with
 * IntHelper.normalizeFlags on every call instead. The call always returns the Unit instance.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {
    public final Function0 content;
    public final UiModifier modifier;
    public final float elevation;
    public final StyleSpec style;
    public final DirectionSpec layoutDirection;
    public final long minConstraint;
    public final long maxConstraint;
    public final LayoutInfo layoutInfo;
    public final LayoutStrategy strategy;
    public final int changed;
    public final int changedFlags;

    public ComposableCall(Function0 content, UiModifier modifier, float elevation, StyleSpec style, DirectionSpec layoutDirection, long minConstraint, long maxConstraint, LayoutInfo layoutInfo, LayoutStrategy strategy, int changed, int changedFlags) {
        this.content = content;
        this.modifier = modifier;
        this.elevation = elevation;
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.minConstraint = minConstraint;
        this.maxConstraint = maxConstraint;
        this.layoutInfo = layoutInfo;
        this.strategy = strategy;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        ScopeState scopeState = (ScopeState) scope;
        ((Integer) flags).intValue();
        // Bit 1 is forced on in the stored mask before normalizing. The mask passed to render
        // therefore differs from the constructor's changed argument whenever that bit was clear.
        int normalizedChanged = IntHelper.normalizeFlags(this.changed | 1);
        int normalizedFlags = IntHelper.normalizeFlags(this.changedFlags);
        StateFactory.render(this.content, this.modifier, this.elevation, this.style, this.layoutDirection, this.minConstraint, this.maxConstraint, this.layoutInfo, this.strategy, scopeState, normalizedChanged, normalizedFlags);
        return UnitValue.INSTANCE;
    }
}
