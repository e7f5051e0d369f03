// Stand-in for the placement lambda of Compose foundation.layout's FlowMeasurePolicy.placeHelper (renamed): places one line of a horizontal flow. Kept beside FlowMeasurePolicy, whose crossAxisAlignment it reads.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlowPlaceAction implements Function1 {
    /** The cross-axis offset of each line, or null (offset 0). */
    public final int[] crossAxisOffset;
    public final int currentLineIndex;
    public final int startIndex;
    public final int endIndex;
    public final DrawTarget[] placeables;
    public final FlowMeasurePolicy policy;
    public final int crossAxisLayoutSize;
    public final LayoutDirection layoutDirection;
    public final int[] mainAxisPositions;

    public FlowPlaceAction(int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex, DrawTarget[] placeables, FlowMeasurePolicy policy, int crossAxisLayoutSize, LayoutDirection layoutDirection, int[] mainAxisPositions) {
        this.crossAxisOffset = crossAxisOffset;
        this.currentLineIndex = currentLineIndex;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.placeables = placeables;
        this.policy = policy;
        this.crossAxisLayoutSize = crossAxisLayoutSize;
        this.layoutDirection = layoutDirection;
        this.mainAxisPositions = mainAxisPositions;
    }

    @Override
    public Object invoke(Object scope) {
        int lineOffset = crossAxisOffset != null ? crossAxisOffset[currentLineIndex] : 0;
        for (int i = startIndex; i < endIndex; i++) {
            DrawTarget placeable = placeables[i];
            // Every child is aligned with the policy's crossAxisAlignment here, while Compose's
            // placeHelper first uses a child's own alignment from its parent data (such as
            // Modifier.align in a FlowRow), which this stub ignores.
            int cross = policy.crossAxisAlignment.align(policy.crossAxisSize(placeable), crossAxisLayoutSize) + lineOffset;
            PaintCommand.placeAt((PaintCommand) scope, placeable, mainAxisPositions[i - startIndex], cross);
        }
        return kotlin.Unit.INSTANCE;
    }
}
