// Stand-in for media3's Extractor (renamed).
package unnamed;

public interface MediaExtractor {
}
