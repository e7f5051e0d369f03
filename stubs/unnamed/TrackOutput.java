// Stand-in for media3's TrackOutput (renamed): receives one track's format (no samples: nothing is decoded here).
package unnamed;

public interface TrackOutput {
    void format(TrackFormat format);

    /** sampleMetadata: one sample's time, flags, size and offset; the stand-in keeps no samples (it decodes nothing). */
    default void queueChunk(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    }
}
