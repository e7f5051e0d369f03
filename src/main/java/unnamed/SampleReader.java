package unnamed;

import java.io.IOException;

/**
 * Contract to read samples from a ByteReader, set track durations and skip forward.
 */
public interface SampleReader {

    boolean readSample(final ByteReader buffer, final long targetSize) throws IOException;

    void setTrackTime(final int trackId, final long durationUs);

    void skipTo(final long size);
}
