// Stand-in for Compose foundation's LazyListMeasuredItem (renamed): one measured item of a lazy list, with its placeables, paddings, spacing, key and content type.
package unnamed;

import java.util.List;

/**
 * Only keeps its arguments, unlike Compose's class, which also derives the item's main- and
 * cross-axis sizes from its placeables and places them.
 */
public class LazyListMeasuredItem {
    public final int index;
    public final List placeables;
    public final Arrangement arrangement;
    public final LayoutDirection layoutDirection;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int spacing;
    public final long visualOffset;
    public final Object key;
    public final Object contentType;
    public final LayoutItemAnimator animator;
    public final long constraints;

    public LazyListMeasuredItem(int index, List placeables, Arrangement arrangement, LayoutDirection layoutDirection, int beforeContentPadding,
            int afterContentPadding, int spacing, long visualOffset, Object key, Object contentType, LayoutItemAnimator animator, long constraints) {
        this.index = index;
        this.placeables = placeables;
        this.arrangement = arrangement;
        this.layoutDirection = layoutDirection;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.visualOffset = visualOffset;
        this.key = key;
        this.contentType = contentType;
        this.animator = animator;
        this.constraints = constraints;
    }
}
