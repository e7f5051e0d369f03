/*
 * Wraps another LayoutMeasurement and passes height, state, track map, release and format straight
 * to baseSpan, adding the state of a visible window of items. shiftBy applies a small scroll by
 * moving the offsets of the existing items in place and wrapping them in a new span. It returns
 * null when the move would expose the window's edges or leave the position range, so that a full
 * remeasure is needed.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Measure result of a window of visible items that can be shifted by a small
 * scroll delta without remeasuring.
 */
public final class SizedSpan implements LayoutMeasurement {

    public final LayoutMeasurement baseSpan;

    public final int mainSize;

    public final int beforeSize;
    public final int afterSize;
    public final int crossLimit;
    public final int gap;
    public final int position;
    public final boolean forward;
    public final float weight;

    public final VisibleItem layout;

    public final boolean active;
    public final float spacing;

    public final LayoutAxis arrangement;
    public final ScopeHandle scope;

    public final ScreenDensity density;
    public final long key;

    public final List items;

    @Override
    public final int getHeight() {
        return this.baseSpan.getHeight();
    }

    /** Width in the upper 32 bits, height in the lower 32 bits. */
    public final long packedSize() {
        LayoutMeasurement r = this.baseSpan;
        // Masking the height stops a negative value from sign-extending into the upper half; state
        // 3 and height 5 pack to 0x0000000300000005.
        return (((long) r.getState()) << 32) | (((long) r.getHeight()) & 4294967295L);
    }

    public SizedSpan(VisibleItem layout, int position, boolean forward, float weight, LayoutMeasurement baseSpan,
                     float spacing, boolean active, ScopeHandle scope, ScreenDensity density, long key, List items,
                     int mainSize, int crossLimit, int gap, LayoutAxis arrangement, int beforeSize, int afterSize) {
        this.layout = layout;
        this.position = position;
        this.forward = forward;
        this.weight = weight;
        this.baseSpan = baseSpan;
        this.spacing = spacing;
        this.active = active;
        this.scope = scope;
        this.density = density;
        this.key = key;
        this.items = items;
        this.mainSize = mainSize;
        this.crossLimit = crossLimit;
        this.gap = gap;
        this.arrangement = arrangement;
        this.beforeSize = beforeSize;
        this.afterSize = afterSize;
    }

    @Override
    public final int getState() {
        return this.baseSpan.getState();
    }

    @Override
    public final Map getTrackMap() {
        return this.baseSpan.getTrackMap();
    }

    @Override
    public final void release() {
        this.baseSpan.release();
    }

    @Override
    public final Callback getFormat() {
        return this.baseSpan.getFormat();
    }

    /**
     * Returns a copy shifted by {@code delta} when all visible items stay inside
     * the viewport, or null when a remeasure is needed.
     */
    public final SizedSpan shiftBy(int delta, boolean updateAnimations) {
        VisibleItem anchor;
        int newPosition;

        // Shifting needs an inactive span, at least one item, a layout, and a new position,
        // position minus delta, from 0 to layout.size - 1.
        if (!this.active && !this.items.isEmpty() && (anchor = this.layout) != null && (newPosition = this.position - delta) >= 0 && newPosition < anchor.size) {
            VisibleItem first = (VisibleItem) CollectionOps.first(this.items);
            VisibleItem last = (VisibleItem) CollectionOps.last(this.items);
            // A fixed first or last item cannot move, so the shift is refused.
            if (!first.fixed && !last.fixed) {
                int firstOffset = first.offset;
                int end = this.crossLimit;
                int start = this.mainSize;
                // Example: mainSize 20, first offset 10, crossLimit 300 and last offset 280 give
                // min(10, 20) = 10, so delta 5 proceeds and delta 15 returns null. A negative
                // delta instead needs both item ends past those limits to exceed -delta.
                if (delta < 0) {
                    if (Math.min((firstOffset + first.size) - start, (last.offset + last.size) - end) <= (-delta)) {
                        return null;
                    }
                } else if (Math.min(start - firstOffset, end - last.offset) <= delta) {
                    return null;
                }
                // Items are changed in place, so this span and the returned one share the same
                // shifted objects; nothing is mutated when null is returned earlier.
                List<VisibleItem> visible = this.items;
                int size = visible.size();
                for (int index = 0; index < size; index++) {
                    VisibleItem item = visible.get(index);
                    int[] positions = item.positions;
                    if (!item.fixed) {
                        item.offset += delta;
                        int length = positions.length;
                        for (int k = 0; k < length; k++) {
                            // Only the odd entries of positions move; the even ones stay as they
                            // are.
                            if ((k & 1) != 0) {
                                positions[k] = positions[k] + delta;
                            }
                        }
                        // animate runs once per child index, each time with the item's key.
                        if (updateAnimations) {
                            int childCount = item.children.size();
                            for (int c = 0; c < childCount; c++) {
                                item.animator.animate(c, item.key);
                            }
                        }
                    }
                }
                LayoutMeasurement measureResult = this.baseSpan;
                int gap = this.gap;
                LayoutAxis axis = this.arrangement;
                int before = this.beforeSize;
                int after = this.afterSize;
                // The copy counts as forward if this span was forward or if it moves by a positive
                // delta, and delta becomes its weight.
                boolean forwardNow = this.forward || delta > 0;
                float f = this.spacing;
                ScopeHandle scope2 = this.scope;
                ScreenDensity density2 = this.density;
                long key2 = this.key;
                return new SizedSpan(this.layout, newPosition, forwardNow, delta, measureResult, f, this.active, scope2, density2, key2, visible, start, end, gap, axis, before, after);
            }

        }
        return null;
    }
}
