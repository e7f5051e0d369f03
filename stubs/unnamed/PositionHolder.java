// Stand-in for media3's MediaItem.ClippingConfiguration.Builder (renamed): no clipping unless set.
package unnamed;

public final class PositionHolder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
