// Stand-in for media3's MediaItem.ClippingProperties (renamed): built from a ClippingConfiguration.Builder (PositionHolder).
package unnamed;

public final class ExtractorFactory {
    public final long startPositionMs;
    public final long endPositionMs;

    public ExtractorFactory(PositionHolder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
