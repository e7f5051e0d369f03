// Stand-in for media3's SeekMap.Unseekable (renamed): a stream that can't seek, of a known or unknown (C.TIME_UNSET) duration.
package unnamed;

public final class UnseekableSeekMap implements SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
