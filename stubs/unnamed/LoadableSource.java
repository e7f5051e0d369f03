// Stand-in for media3's SequenceableLoader / MediaPeriod loading calls (renamed): buffered and next load positions, readiness, loading and seeking.
package unnamed;

public interface LoadableSource {
    long getBufferedPositionUs();

    boolean isReady();

    boolean continueLoading(LoadRequest request);

    long getNextLoadPositionUs();

    void seekToUs(long positionUs);
}
