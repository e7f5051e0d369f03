// Stand-in for Compose foundation.layout's BoxMeasurePolicy (renamed): children stacked, each placed by its alignment.
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Measures every child that does not ask to match the parent with the incoming constraints, their
 * minimums dropped unless propagateMinConstraints is set. The box takes the largest such child's
 * size, but at least the minimums. Match-parent children are then measured at exactly that size,
 * and each child is placed by its own alignment or else the box's.
 */
public final class BoxMeasurePolicy implements IntrinsicMeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment == null ? Alignments.TOP_START : alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static BoxMeasurePolicy remember(Alignment alignment, boolean propagateMinConstraints, ScopeState composer, int changed) {
        BoxMeasurePolicy policy = new BoxMeasurePolicy(alignment, propagateMinConstraints);
        Object remembered = composer.rememberedValue();
        if (!policy.equals(remembered)) {
            composer.updateRememberedValue(policy);
            return policy;
        }
        return (BoxMeasurePolicy) remembered;
    }

    @Override
    public LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        int n = measurables.size();
        long childConstraints = propagateMinConstraints ? constraints : LayoutConstraints.loosen(constraints);
        DrawTarget[] placeables = new DrawTarget[n];
        ChildData[] data = new ChildData[n];
        int width = LayoutConstraints.minWidth(constraints);
        int height = LayoutConstraints.minHeight(constraints);
        boolean anyMatch = false;
        for (int i = 0; i < n; i++) {
            Object parentData = ((LookaheadMeasurable) measurables.get(i)).getParentData();
            data[i] = parentData instanceof ChildData ? (ChildData) parentData : null;
            if (data[i] != null && data[i].matchParentSize) {
                anyMatch = true;
                continue;
            }
            placeables[i] = ((LookaheadMeasurable) measurables.get(i)).measure(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        if (anyMatch) {
            for (int i = 0; i < n; i++) {
                if (placeables[i] == null) {
                    placeables[i] = ((LookaheadMeasurable) measurables.get(i)).measure(LayoutConstraints.fixed(width, height));
                }
            }
        }
        int boxWidth = width;
        int boxHeight = height;
        LayoutDirection direction = scope.getLayoutDirection();
        return scope.layout(boxWidth, boxHeight, DefaultModels.INSTANCE, placement -> {
            for (int i = 0; i < n; i++) {
                Alignment align = data[i] != null && data[i].align != null ? data[i].align : alignment;
                long offset = align.align(OffsetMath.pack(placeables[i].width, placeables[i].height), OffsetMath.pack(boxWidth, boxHeight), direction);
                PaintCommand.placeAt((PaintCommand) placement, placeables[i], OffsetMath.x(offset), OffsetMath.y(offset));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(alignment)
                && ((BoxMeasurePolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(alignment, propagateMinConstraints);
    }
}
