// Stand-in for Compose foundation's LazyListMeasuredItem as its measure result shifts it (renamed): main-axis size, offset and placeable positions, whether it scrolls, its placeables, key and item animator.
package unnamed;

import java.util.List;

public class VisibleItem {
    public int size;
    public boolean fixed;
    public int offset;
    /** x, y of each placeable; the odd entries are on the main axis. */
    public int[] positions;
    public List children;
    public Object key;
    public LayoutItemAnimator animator;
}
