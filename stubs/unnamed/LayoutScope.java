// Stand-in for Compose ui.layout's MeasureScope (renamed; also MeasureContext): where a measure policy reports its size and placement.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface LayoutScope extends IntrinsicScope {
    /** Whether this measure is the lookahead pass; the stand-in's LayoutNode runs the main pass alone. */
    default boolean isLookingAhead() {
        return false;
    }

    /** The result of a measure: the size, alignment lines, and the block that places the children (given a PaintCommand). */
    default LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new LayoutNode.Result(width, height, alignmentLines, placementBlock, getLayoutDirection(), this);
    }
}
