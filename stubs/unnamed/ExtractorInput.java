// Stand-in for media3's ExtractorInput (renamed): what an extractor reads; ByteReader is the one kind.
package unnamed;

public interface ExtractorInput {
}
