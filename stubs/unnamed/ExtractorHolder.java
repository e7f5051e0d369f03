// Stand-in for media3's ProgressiveMediaExtractor.Factory lambda of ProgressiveMediaSource.Factory (renamed): the ExtractorsFactory it makes each period's extractor adapter from.
package unnamed;

public final class ExtractorHolder {
    public final Object factory;

    public ExtractorHolder(ExtractorsFactory factory) {
        this.factory = factory;
    }
}
