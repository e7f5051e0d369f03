// Stand-in for Compose material3's MenuPosition.Vertical (renamed): where a popup menu goes on one axis, given the anchor and the window size.
package unnamed;

public interface AxisPositioner {
    int position(AnchorBounds anchorBounds, long windowSize, int menuSize);
}
