/*
 * Measures and places a horizontal flow layout, where items run along the width and wrap into
 * lines stacked vertically. The instance methods implement AxisMeasurePolicy: they build per-item
 * constraints, take main-axis positions from the horizontal arrangement, use measured width and
 * height as main and cross sizes, and hand placement to a FlowPlaceAction. The static
 * measureMainAxis estimates the stacked height from intrinsic sizes. After each item it asks
 * FlowBuildingBlocks.wrapInfo whether the line or the whole container ends. equals compares all
 * six configuration fields.
 */
package unnamed;

import java.util.List;

public final class FlowMeasurePolicy implements AxisMeasurePolicy {
    public final Arrangement horizontalArrangement;
    public final Arrangement verticalArrangement;
    public final float mainAxisSpacing;
    public final CrossAxisAligner crossAxisAlignment;
    public final float crossAxisArrangementSpacing;
    public final OverflowBehavior overflow;

    public FlowMeasurePolicy(final Arrangement horizontalArrangement, final Arrangement verticalArrangement, final float mainAxisSpacing, final CrossAxisAligner crossAxisAlignment, final float crossAxisArrangementSpacing, final OverflowBehavior overflow) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisArrangementSpacing = crossAxisArrangementSpacing;
        this.overflow = overflow;
    }

    // Wraps the items into lines of at most maxMainAxis and returns the cross axis size they take.
    public static int measureMainAxis(final List list, final int maxMainAxis, final int mainAxisSpacing, final int crossAxisSpacing, final OverflowBehavior overflow) {
        long lineTotalMainAxis = IntPair.pack(0, 0);
        if (!list.isEmpty()) {
            // Items are measured against a main-axis range of 0 to maxMainAxis with an unbounded
            // cross axis.
            final long constraints = ConstraintPacking.create(0, maxMainAxis, 0, Integer.MAX_VALUE);
            final FlowBuildingBlocks buildingBlocks = new FlowBuildingBlocks(overflow, constraints, mainAxisSpacing, crossAxisSpacing);
            final LookaheadMeasurable lookaheadMeasurable = (LookaheadMeasurable) kotlin.collections.CollectionsKt.getOrNull(list, 0);
            int crossSize;
            int mainSize;
            if (lookaheadMeasurable != null) {
                // Height is asked for at the full line width, and width is then asked for at that
                // height; the first item carries no spacing.
                crossSize = lookaheadMeasurable.intrinsicHeight(maxMainAxis);
                mainSize = lookaheadMeasurable.intrinsicWidth(crossSize);
            } else {
                crossSize = 0;
                mainSize = 0;
            }
            final boolean hasNext = list.size() > 1;
            final long firstRemaining = IntPair.pack(maxMainAxis, Integer.MAX_VALUE);
            IntPair firstSize;
            if (lookaheadMeasurable == null) {
                firstSize = null;
            } else {
                firstSize = new IntPair(IntPair.pack(mainSize, crossSize));
            }
            int crossAxisTotal = 0;
            // The first item is reported with nothing placed yet. If the container already ends
            // here, no line is counted and the pair stays as packed from (0, 0).
            if (!buildingBlocks.wrapInfo(hasNext, 0, firstRemaining, firstSize, 0, 0, 0, false, false).containerEnded) {
                final int size = list.size();
                int mainAxisLeft = maxMainAxis;
                int lineIndex = 0;
                int lineCrossMax = 0;
                int index = 0;
                int itemCount = 0;
                int lineStart = 0;
                while (index < size) {
                    // From the second item of a line on, mainSize already includes the spacing
                    // before the item.
                    mainAxisLeft -= mainSize;
                    final int nextIndex = index + 1;
                    lineCrossMax = Math.max(lineCrossMax, crossSize);
                    final LookaheadMeasurable next = (LookaheadMeasurable) kotlin.collections.CollectionsKt.getOrNull(list, nextIndex);
                    if (next != null) {
                        crossSize = next.intrinsicHeight(maxMainAxis);
                        // Spacing is added ahead of time; if the next item starts a new line, the
                        // subtraction below removes it again.
                        mainSize = next.intrinsicWidth(crossSize) + mainAxisSpacing;
                    } else {
                        crossSize = 0;
                        mainSize = 0;
                    }
                    final boolean nextHasNext = index + 2 < list.size();
                    index = nextIndex;
                    // Items on the current line so far, including the current one.
                    final int lineItemCount = index - lineStart;
                    final long remaining = IntPair.pack(mainAxisLeft, Integer.MAX_VALUE);
                    IntPair nextSize;
                    if (next == null) {
                        nextSize = null;
                    } else {
                        nextSize = new IntPair(IntPair.pack(mainSize, crossSize));
                    }
                    final WrapInfo wrapInfo = buildingBlocks.wrapInfo(nextHasNext, lineItemCount, remaining, nextSize, lineIndex, crossAxisTotal, lineCrossMax, false, false);
                    if (wrapInfo.lineEnded) {
                        crossAxisTotal = lineCrossMax + crossAxisSpacing + crossAxisTotal;
                        buildingBlocks.wrapEllipsisInfo(wrapInfo, next != null, lineIndex, crossAxisTotal, mainAxisLeft, lineItemCount);
                        // The next item opens a new line, so it must not carry leading spacing.
                        mainSize -= mainAxisSpacing;
                        lineIndex++;
                        if (wrapInfo.containerEnded) {
                            // Once the container ends, the rest of the list is not measured.
                            itemCount = index;
                            break;
                        }
                        mainAxisLeft = maxMainAxis;
                        lineStart = index;
                        lineCrossMax = 0;
                    }
                    itemCount = index;
                }
                // The trailing cross spacing after the last counted line is removed; itemCount is
                // packed too, but only the upper half is returned.
                lineTotalMainAxis = IntPair.pack(crossAxisTotal - crossAxisSpacing, itemCount);
            } else {
                overflow.getClass();
            }
        }
        // Returns the upper 32 bits of the packed pair.
        return (int) (lineTotalMainAxis >> 32);
    }

    @Override
    public final void populateMainAxisPositions(final int totalSize, final int[] sizes, final int[] outPositions, final LayoutScope scope) {
        // Offsets come from the horizontal arrangement alone, in the scope's layout direction, and
        // are written into outPositions.
        this.horizontalArrangement.arrange(scope, totalSize, sizes, scope.getLayoutDirection(), outPositions);
    }

    @Override
    public final long createConstraints(final int mainAxisMin, final int mainAxisMax, final int crossAxisMax, final boolean prioritize) {
        final AxisOrientation orientation = AxisOrientation.Horizontal;
        if (!prioritize) {
            return ConstraintPacking.create(mainAxisMin, mainAxisMax, 0, crossAxisMax);
        }
        return ConstraintFitting.fitPrioritized(mainAxisMin, mainAxisMax, 0, crossAxisMax);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof FlowMeasurePolicy)) {
                return false;
            }
            final FlowMeasurePolicy flowMeasurePolicy = (FlowMeasurePolicy)o;
            // Float spacings are compared through DimensionUtils.areEqual rather than ==.
            if (!this.horizontalArrangement.equals(flowMeasurePolicy.horizontalArrangement) || !this.verticalArrangement.equals(flowMeasurePolicy.verticalArrangement) || !DimensionUtils.areEqual(this.mainAxisSpacing, flowMeasurePolicy.mainAxisSpacing) || !this.crossAxisAlignment.equals(flowMeasurePolicy.crossAxisAlignment) || !DimensionUtils.areEqual(this.crossAxisArrangementSpacing, flowMeasurePolicy.crossAxisArrangementSpacing) || !Intrinsics.areEqual(this.overflow, flowMeasurePolicy.overflow)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final LayoutResult placeHelper(final DrawTarget[] placeables, final LayoutScope scope, final int[] positions, final int width, final int height, final int[] crossPositions, final int crossAxisOffset, final int lineIndex, final int maxItemsInMainAxis) {
        // The placement action gets a fixed left-to-right direction and this policy, along with
        // the positions and line data.
        return scope.layout(width, height, DefaultModels.DEFAULT, new FlowPlaceAction(crossPositions, crossAxisOffset, lineIndex, maxItemsInMainAxis, placeables, this, height, LayoutDirection.Ltr, positions));
    }

    @Override
    public final int mainAxisSize(final DrawTarget drawTarget) {
        // Width is the main axis because the flow runs horizontally.
        return drawTarget.getMeasuredWidth();
    }

    @Override
    public final int hashCode() {
        // Integer.MAX_VALUE is mixed in twice, matching the maxItemsInMainAxis and maxLines values
        // that toString prints.
        final int horizontalHash = (this.horizontalArrangement.hashCode() + 38161) * 31;
        final int verticalHash = (this.verticalArrangement.hashCode() + horizontalHash) * 31;
        final int spacingHash = Concat.combine(this.mainAxisSpacing, verticalHash, 31);
        final int alignmentHash = (this.crossAxisAlignment.value.hashCode() + spacingHash) * 31;
        final int limitsHash = (((Float.hashCode(this.crossAxisArrangementSpacing) + alignmentHash) * 31 + Integer.MAX_VALUE) * 31 + Integer.MAX_VALUE) * 31;
        return this.overflow.hashCode() + limitsHash;
    }

    @Override
    public final int crossAxisSize(final DrawTarget drawTarget) {
        return drawTarget.getMeasuredHeight();
    }

    @Override
    public final String toString() {
        return "FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=" + this.horizontalArrangement + ", verticalArrangement=" + this.verticalArrangement + ", mainAxisSpacing=" + DimensionUtils.format(this.mainAxisSpacing) + ", crossAxisAlignment=" + this.crossAxisAlignment + ", crossAxisArrangementSpacing=" + DimensionUtils.format(this.crossAxisArrangementSpacing) + ", maxItemsInMainAxis=2147483647, maxLines=2147483647, overflow=" + this.overflow + ')';
    }
}
