// Stand-in for media3's SampleStream (renamed): what a renderer reads a track's format and samples from.
package unnamed;

public interface SampleSource {
    boolean isReady();

    void maybeThrowError() throws java.io.IOException;

    /** Skips to positionUs; gives the number of samples skipped. */
    int skipData(long positionUs);

    /** C.RESULT_FORMAT_READ (-5), C.RESULT_BUFFER_READ (-4) or C.RESULT_NOTHING_READ (-3). */
    int readData(VariantHolder holder, SampleBuffer buffer, int readFlags);
}
