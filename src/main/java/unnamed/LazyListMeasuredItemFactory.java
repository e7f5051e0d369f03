/*
 * Measures one lazy-list item per call: measureItem looks up the item's key and content type in
 * the ItemProvider, builds its placeables with createPlaceables, and wraps them in a
 * LazyListMeasuredItem together with the shared arrangement, paddings, offset, layout direction
 * and placement state. Every value except the index, constraints and trailing spacing is fixed at
 * construction, so one factory serves a whole measure pass.
 */
package unnamed;

import java.util.List;

public final class LazyListMeasuredItemFactory extends LazyLayoutItemBase {

    public final LazyScope scope;

    public final int itemCount;

    public final int spacing;

    public final Arrangement arrangement;

    public final int startPadding;

    public final int endPadding;

    public final long itemOffset;

    public final MeasureState measureState;

    public final ItemProvider composedState;

    public final LazyScope itemScope;

    public final long childConstraints;

    public LazyListMeasuredItemFactory(long j2, ItemProvider composedState, LazyScope lazyScope, int i2, int i3, Arrangement arrangement, int i4, int i5, long j3, MeasureState measureState) {
        super((byte) 1);
        this.scope = lazyScope;
        this.itemCount = i2;
        this.spacing = i3;
        this.arrangement = arrangement;
        this.startPadding = i4;
        this.endPadding = i5;
        this.itemOffset = j3;
        this.measureState = measureState;
        this.composedState = composedState;
        this.itemScope = lazyScope;
        // Derived once from the maximum width of j2; measureItem does not read this field.
        this.childConstraints = ConstraintsFactory.create(0, DensityMath.maxWidth(j2), 0, Integer.MAX_VALUE, 5);
    }

    public final LazyListMeasuredItem measureItem(int i2, long j2) {
        ItemProvider composedState = this.composedState;
        Object key = composedState.getKey(i2);
        Object contentType = composedState.intervals.getContentType(i2);
        // Placeables are built with the constraints passed to this call.
        List createPlaceables = createPlaceables(this.itemScope, i2, j2);
        // the last item gets no trailing spacing
        int i3 = i2 == this.itemCount + (-1) ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.scope.density.getLayoutDirection();
        long j3 = j2;
        int i4 = i2;
        return new LazyListMeasuredItem(i4, createPlaceables, this.arrangement, layoutDirection, this.startPadding, this.endPadding, i3, this.itemOffset, key, contentType, this.measureState.placementState, j3);
    }
}
