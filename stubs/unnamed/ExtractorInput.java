// Stand-in for media3's ExtractorInput (renamed): what an extractor reads; ByteReader is the one kind.
package unnamed;

public interface ExtractorInput {
    /** peekFully(target, offset, length): the next bytes, without reading them. */
    void read(int offset, int length, byte[] target) throws java.io.IOException;

    /** Peeks start again at the read position. */
    void resetPeek();
}
