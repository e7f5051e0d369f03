// Stand-in for media3's BundledExtractorsAdapter (the first commit builds it as a kind 5 lambda of a name the Compose DrawContext holds): a period's extractor, picked from the factory's extractors.
package unnamed;

public final class BundledExtractorsAdapter {
    public final ExtractorsFactory extractorsFactory;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
