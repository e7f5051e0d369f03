// Stand-in for Compose foundation.layout's RowColumnMeasurePolicy interface (renamed): the axis hooks a row/flow policy gives its measuring helpers.
package unnamed;

public interface AxisMeasurePolicy {
    int mainAxisSize(DrawTarget placeable);

    int crossAxisSize(DrawTarget placeable);

    void populateMainAxisPositions(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, LayoutScope scope);

    /** placeHelper(placeables, scope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize, crossAxisOffset per line (or null), currentLineIndex, startIndex, endIndex). */
    LayoutResult placeHelper(DrawTarget[] placeables, LayoutScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize, int[] crossAxisOffset, int currentLineIndex, int startIndex, int endIndex);

    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean isPrioritizing);
}
