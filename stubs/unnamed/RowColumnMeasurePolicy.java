// Stand-in for Compose foundation.layout's RowMeasurePolicy / ColumnMeasurePolicy (renamed; also tx2, z20, ColumnPolicy in callers).
package unnamed;

import java.util.List;
import java.util.Objects;

/** Lays children along the main axis by the arrangement, sharing the room left among weighted children. */
public final class RowColumnMeasurePolicy implements IntrinsicMeasurePolicy {
    public final boolean row;
    public final Arrangement arrangement;
    /** The cross-axis alignment (vertical for a Row, horizontal for a Column). */
    public final Alignment crossAlignment;

    public RowColumnMeasurePolicy(boolean row, Arrangement arrangement, Alignment crossAlignment) {
        this.row = row;
        this.arrangement = arrangement == null ? Arrangement.START : arrangement;
        this.crossAlignment = crossAlignment == null ? (row ? Alignments.TOP : Alignments.START) : crossAlignment;
    }

    /** rowMeasurePolicy(arrangement, alignment), remembered per call site. */
    public static RowColumnMeasurePolicy row(Arrangement arrangement, Alignment alignment, ScopeState composer, int changed) {
        return remember(new RowColumnMeasurePolicy(true, arrangement, alignment), composer);
    }

    /** columnMeasurePolicy(arrangement, alignment), remembered per call site. */
    public static RowColumnMeasurePolicy column(Arrangement arrangement, Alignment alignment, ScopeState composer, int changed) {
        return remember(new RowColumnMeasurePolicy(false, arrangement, alignment), composer);
    }

    private static RowColumnMeasurePolicy remember(RowColumnMeasurePolicy policy, ScopeState composer) {
        Object remembered = composer.rememberedValue();
        if (!policy.equals(remembered)) {
            composer.updateRememberedValue(policy);
            return policy;
        }
        return (RowColumnMeasurePolicy) remembered;
    }

    private int main(long size) {
        return row ? OffsetMath.x(size) : OffsetMath.y(size);
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        int n = measurables.size();
        int mainMin = row ? LayoutConstraints.minWidth(constraints) : LayoutConstraints.minHeight(constraints);
        int mainMax = row ? LayoutConstraints.maxWidth(constraints) : LayoutConstraints.maxHeight(constraints);
        int crossMin = row ? LayoutConstraints.minHeight(constraints) : LayoutConstraints.minWidth(constraints);
        int crossMax = row ? LayoutConstraints.maxHeight(constraints) : LayoutConstraints.maxWidth(constraints);
        boolean bounded = mainMax != LayoutConstraints.INFINITY;
        int gap = arrangement.spacingPx(scope);
        DrawTarget[] placeables = new DrawTarget[n];
        ChildData[] data = new ChildData[n];
        float totalWeight = 0f;
        int used = 0;
        int crossSize = 0;
        for (int i = 0; i < n; i++) {
            Object parentData = ((LookaheadMeasurable) measurables.get(i)).getParentData();
            data[i] = parentData instanceof ChildData ? (ChildData) parentData : null;
            if (data[i] != null && data[i].weight > 0f) {
                totalWeight += data[i].weight;
            }
        }
        int gaps = n > 1 ? gap * (n - 1) : 0;
        for (int i = 0; i < n; i++) {
            if (data[i] != null && data[i].weight > 0f) {
                continue;
            }
            int room = bounded ? Math.max(0, mainMax - used - gaps) : LayoutConstraints.INFINITY;
            long childConstraints = row ? LayoutConstraints.pack(0, room, 0, crossMax) : LayoutConstraints.pack(0, crossMax, 0, room);
            placeables[i] = ((LookaheadMeasurable) measurables.get(i)).measure(childConstraints);
            used += row ? placeables[i].width : placeables[i].height;
            crossSize = Math.max(crossSize, row ? placeables[i].height : placeables[i].width);
        }
        if (totalWeight > 0f) {
            int remaining = bounded ? Math.max(0, mainMax - used - gaps) : 0;
            for (int i = 0; i < n; i++) {
                if (placeables[i] != null) {
                    continue;
                }
                // Each weighted child's share is rounded on its own here, so the shares need not
                // add up to the room left. Compose's Row and Column instead spread the rounding
                // remainder one pixel at a time over the weighted children. For example, 100 px
                // over three equal weights gives 33, 33 and 33 here, leaving 1 px unused, where
                // Compose gives 34, 33 and 33.
                int share = Math.round(remaining * data[i].weight / totalWeight);
                int childMin = data[i].fill ? share : 0;
                long childConstraints = row ? LayoutConstraints.pack(childMin, share, 0, crossMax) : LayoutConstraints.pack(0, crossMax, childMin, share);
                placeables[i] = ((LookaheadMeasurable) measurables.get(i)).measure(childConstraints);
                used += row ? placeables[i].width : placeables[i].height;
                crossSize = Math.max(crossSize, row ? placeables[i].height : placeables[i].width);
            }
        }
        used += gaps;
        int mainSize = Math.max(used, mainMin);
        if (totalWeight > 0f && bounded) {
            mainSize = mainMax;
        }
        if (bounded) {
            mainSize = Math.min(mainSize, mainMax);
        }
        int cross = Math.max(crossSize, crossMin);
        if (crossMax != LayoutConstraints.INFINITY) {
            cross = Math.min(cross, crossMax);
        }
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = row ? placeables[i].width : placeables[i].height;
        }
        int[] positions = new int[n];
        LayoutDirection direction = scope.getLayoutDirection();
        arrangement.arrange(scope, mainSize, sizes, row && direction == LayoutDirection.Rtl, positions);
        int width = row ? mainSize : cross;
        int height = row ? cross : mainSize;
        int crossSpace = cross;
        return scope.layout(width, height, DefaultModels.INSTANCE, placement -> {
            for (int i = 0; i < n; i++) {
                DrawTarget placeable = placeables[i];
                Alignment align = data[i] != null && data[i].align != null ? data[i].align : crossAlignment;
                if (row) {
                    PaintCommand.placeAt((PaintCommand) placement, placeable, positions[i], align.alignVertically(placeable.height, crossSpace));
                } else {
                    PaintCommand.placeAt((PaintCommand) placement, placeable, align.alignHorizontally(placeable.width, crossSpace, direction), positions[i]);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowColumnMeasurePolicy && ((RowColumnMeasurePolicy) other).row == row
                && ((RowColumnMeasurePolicy) other).arrangement.equals(arrangement) && ((RowColumnMeasurePolicy) other).crossAlignment.equals(crossAlignment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(row, arrangement, crossAlignment);
    }
}
