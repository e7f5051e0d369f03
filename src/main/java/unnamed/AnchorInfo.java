/*
 * Records where a layout pass anchors: an adapter position, a pixel coordinate along the axis that
 * helper measures, and whether filling runs from the end. The constructor calls reset, which puts
 * sentinel values in place. helper must be assigned before assignCoordinate or assignFromView,
 * since both read it. assignFromView uses the change in total space since the last layout to tell
 * whether the layout shrank, and only then shifts the coordinate to close gaps.
 */
package unnamed;

import android.view.View;

/**
 * Describes an anchor item.
 */
public final class AnchorInfo {
    public AxisHelper helper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    public AnchorInfo() {
        reset();
    }

    public final void assignCoordinate() {
        coordinate = layoutFromEnd ? helper.getEnd()
                : helper.getStart();
    }

    public final void assignFromView(View child, int position) {
        // Difference between the current total space and lastTotalSpace, or 0 when lastTotalSpace
        // still holds the MIN_VALUE sentinel; a negative value means the space shrank.
        final int previousEndMargin = helper.lastTotalSpace != Integer.MIN_VALUE
                ? helper.getTotalSpace() - helper.lastTotalSpace : 0;
        if (previousEndMargin >= 0) {
            // the layout did not shrink: anchor directly at the child's edge
            if (layoutFromEnd) {
                coordinate = helper.getChildEnd(child)
                        + (helper.lastTotalSpace != Integer.MIN_VALUE
                        ? helper.getTotalSpace() - helper.lastTotalSpace : 0);
            } else {
                coordinate = helper.getChildStart(child);
            }
            this.position = position;
            return;
        }
        this.position = position;
        if (layoutFromEnd) {
            final int previousLayoutEnd = helper.getEnd() - previousEndMargin;
            final int childEnd = helper.getChildEnd(child);
            // Example: start 0, end 100, lastTotalSpace 120 and total space 100 give a margin of
            // -20, so previousLayoutEnd is 120; a child ending at 110 leaves spaceBelow 10 and the
            // coordinate becomes 90.
            final int spaceBelow = previousLayoutEnd - childEnd;
            coordinate = helper.getEnd() - spaceBelow;
            if (spaceBelow > 0) { // we found a gap in the end, so we align.
                final int childSize = helper.getChildSize(child);
                final int childStart = helper.getChildStart(child);
                final int previousLayoutTop = helper.getStart()
                        + Math.min(childStart
                        - helper.getStart(), 0);
                final int previousLayoutBottom = coordinate - childSize;
                final int startGap = previousLayoutBottom - previousLayoutTop;
                if (startGap < 0) { // we need to align from end
                    coordinate += Math.min(spaceBelow, -startGap);
                }
            }
        } else {
            final int startMargin = helper.getChildStart(child);
            final int childStart = startMargin
                    - helper.getStart();
            coordinate = startMargin;
            // In the start case endGap compares the old end edge with the child's end (startMargin
            // plus the child's size); a negative value pulls the coordinate back by at most
            // childStart.
            if (childStart > 0) { // we found a gap at the start, so we align.
                final int childEnd = helper.getChildEnd(child);
                final int previousLayoutEnd = helper.getEnd()
                        - previousEndMargin;
                final int childSize = startMargin + helper.getChildSize(child);
                final int previousLayoutStart = helper.getEnd()
                        - Math.min(0, previousLayoutEnd
                        - childEnd);
                final int endGap = previousLayoutStart - childSize;
                if (endGap < 0) { // we need to align from start
                    coordinate -= Math.min(childStart, -endGap);
                }
            }
        }
    }

    public final void reset() {
        // -1 and Integer.MIN_VALUE mark that no position and no coordinate are set yet.
        position = -1;
        coordinate = Integer.MIN_VALUE;
        layoutFromEnd = false;
        valid = false;
    }

    @Override
    public final String toString() {
        return "AnchorInfo{"
                + "mPosition=" + position
                + ", mCoordinate=" + coordinate
                + ", mLayoutFromEnd=" + layoutFromEnd
                + ", mValid=" + valid
                + '}';
    }

}
