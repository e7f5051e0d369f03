// Stand-in for Compose foundation.layout's FlowLayoutBuildingBlocks (renamed): decides where a flow wraps; items and lines per flow are unlimited.
package unnamed;

public final class FlowBuildingBlocks {
    public final OverflowBehavior overflow;
    /** Horizontal flow: the main axis is the width. */
    public final long constraints;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;

    public FlowBuildingBlocks(OverflowBehavior overflow, long constraints, int mainAxisSpacing, int crossAxisSpacing) {
        this.overflow = overflow;
        this.constraints = constraints;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }

    /**
     * Whether the next item (of nextSize, main size including its leading spacing; null when there is none) ends the
     * current line and the flow, given the room left (main, cross). A wrapped item is tried once on a new line.
     */
    public WrapInfo wrapInfo(boolean nextHasNext, int nextIndexInLine, long leftOver, IntPair nextSize, int lineIndex, int totalCrossAxisSize, int currentLineCrossAxisSize, boolean isWrappingRound, boolean isEllipsisWrap) {
        if (nextSize == null) {
            return new WrapInfo(true, true);
        }
        if (!overflow.visible && (int) leftOver - nextSize.getSecond() < 0) {
            return new WrapInfo(true, true);
        }
        if (nextIndexInLine != 0 && (int) (leftOver >> 32) - nextSize.getFirst() < 0) {
            if (isWrappingRound) {
                return new WrapInfo(true, true);
            }
            WrapInfo next = wrapInfo(nextHasNext, 0, IntPair.pack(LayoutConstraints.maxWidth(constraints), (int) leftOver - crossAxisSpacing - currentLineCrossAxisSize),
                    new IntPair(IntPair.pack(nextSize.getFirst() - mainAxisSpacing, nextSize.getSecond())), lineIndex + 1, totalCrossAxisSize + currentLineCrossAxisSize, 0, true, false);
            return new WrapInfo(true, next.containerEnded);
        }
        return new WrapInfo(false, false);
    }

    /** The expand/collapse indicator to show when the flow ends early; Visible and Clip have none, so null. */
    public Object wrapEllipsisInfo(WrapInfo wrapInfo, boolean hasNext, int lineIndex, int totalCrossAxisSize, int leftOverMainAxis, int nextIndexInLine) {
        return null;
    }
}
