// Stand-in for Compose foundation's LazyListState as its measured-item factory reads it (renamed): the item animator placed items are handed.
package unnamed;

public class MeasureState {
    public final LayoutItemAnimator placementState = new LayoutItemAnimator();
}
