/*
 * Measures a child view and the parent's padding along one axis, picked by orientation.
 * Orientation 0 uses the horizontal values: left and right, width, paddingStart and paddingEnd.
 * Any other value uses the vertical ones. Decorated edges widen the child's own bounds by its
 * layout-param insets and margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ChildEdgeCalculator {
    /**
     * Only 0 selects the horizontal branch; every other byte falls to the default branch and is
     * treated as vertical.
     */
    public final byte orientation;
    public final LayoutHelper layout;

    public ChildEdgeCalculator(LayoutHelper layout, byte orientation) {
        this.orientation = orientation;
        this.layout = layout;
    }

    /**
     * The far edge is pushed outward by the inset and then the margin. For example, right 100 with
     * insets.right 4 and rightMargin 8 gives 112. The child's layout params must be a
     * ChildLayoutParams, or the cast throws ClassCastException.
     */
    public final int getDecoratedEnd(View child) {
        int edge;
        int margin;
        ChildLayoutParams params;
        switch (this.orientation) {
            case 0 -> {
                ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                params = (ChildLayoutParams) child.getLayoutParams();
                edge = child.getRight() + params.insets.right;
                margin = layoutParams.rightMargin;
            }
            default -> {
                ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                params = (ChildLayoutParams) child.getLayoutParams();
                edge = child.getBottom() + params.insets.bottom;
                margin = layoutParams.bottomMargin;
            }
        }

        return edge + margin;
    }

    /**
     * Mirrors getDecoratedEnd by subtracting instead of adding. For example, left 20 with
     * insets.left 4 and leftMargin 8 gives 8, so the result can go negative for a child near the
     * start.
     */
    public final int getDecoratedStart(View child) {
        int edge;
        int margin;
        ChildLayoutParams params;
        switch (this.orientation) {
            case 0 -> {
                ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                params = (ChildLayoutParams) child.getLayoutParams();
                edge = child.getLeft() - params.insets.left;
                margin = layoutParams.leftMargin;
            }
            default -> {
                ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) child.getLayoutParams();
                params = (ChildLayoutParams) child.getLayoutParams();
                edge = child.getTop() - params.insets.top;
                margin = layoutParams.topMargin;
            }
        }

        return edge - margin;
    }

    /**
     * Subtracts only the start-side padding from the full size. For example, width 500 with
     * paddingStart 16 gives 484.
     */
    public final int getTotalSpace() {
        byte orientation = this.orientation;
        LayoutHelper layout = this.layout;
        int size;
        int padding;
        switch (orientation) {
            case 0 -> {
                size = layout.width;
                padding = layout.paddingStart();
            }
            default -> {
                size = layout.height;
                padding = layout.paddingTop();
            }
        }

        return size - padding;
    }

    /**
     * Returns the end-side padding amount itself, either paddingEnd or paddingBottom, rather than
     * a position derived from the size.
     */
    public final int getEndAfterPadding() {
        byte orientation = this.orientation;
        LayoutHelper layout = this.layout;
        switch (orientation) {
            case 0 -> {
                return layout.paddingEnd();
            }
            default -> {
                return layout.paddingBottom();
            }
        }
    }
}
