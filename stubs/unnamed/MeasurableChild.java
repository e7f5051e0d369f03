// Stand-in for Compose ui.layout's IntrinsicMeasurable (renamed): a child asked for its intrinsic sizes.
package unnamed;

public interface MeasurableChild {
    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
