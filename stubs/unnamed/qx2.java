// Stand-in for Compose foundation.layout's RowColumnMeasurePolicy interface (renamed, short name): the axis-specific parts of a Row or Column measure.
package unnamed;

public interface qx2 {
    /** createConstraints(mainAxisMin, mainAxisMax, crossAxisMax, isPrioritizing). */
    long c(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);

    /** mainAxisSize of a placeable. */
    int j(DrawTarget placeable);

    /** crossAxisSize of a placeable. */
    int h(DrawTarget placeable);

    /** populateMainAxisPositions(mainAxisLayoutSize, childrenMainAxisSize, mainAxisPositions, measureScope). */
    void b(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, LayoutScope measureScope);

    /** placeHelper: the measure result that places the children. */
    LayoutResult f(DrawTarget[] placeables, LayoutScope measureScope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize,
            int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);
}
