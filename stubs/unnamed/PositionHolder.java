// Stand-in for media3's MediaItem.ClippingConfiguration.Builder (renamed): no clipping unless set; also, as extractors use the name, media3's extractor PositionHolder (the position to reopen the input at).
package unnamed;

public final class PositionHolder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
    public long position;
}
