// Stand-in for media3's Extractor (renamed): reads a container from an ExtractorInput and reports its tracks and seek map to an ExtractorOutput.
package unnamed;

import java.io.IOException;

public interface Extractor {
    /** 0: call again; 1: reopen the input at positionHolder.position; -1: end of input. */
    int read(ExtractorInput input, PositionHolder positionHolder) throws IOException;

    boolean sniff(ExtractorInput input) throws IOException;

    void seek(long position, long timeUs);

    void init(ExtractorOutput output);

    void release();
}
