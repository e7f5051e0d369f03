// Stand-in for media3's TimestampAdjuster (renamed): turns 90 kHz MPEG timestamps (33 bits, wrapping) into microseconds from the first sample's time.
package unnamed;

public final class TimestampAdjuster {
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    public long firstSampleTimestampUs;
    public long timestampOffsetUs;
    private long lastUnadjustedTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
        this.timestampOffsetUs = TIME_UNSET;
        this.lastUnadjustedTimestampUs = TIME_UNSET;
    }

    /**
     * Returns the stored value as it is, while media3 gives C.TIME_UNSET when the field holds its
     * shared or no-offset mode value.
     */
    public synchronized long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }

    /** A timestamp near the last one: the nearest of its wraps. */
    public synchronized long adjustTsTimestamp(long pts90Khz) {
        if (pts90Khz == TIME_UNSET) return TIME_UNSET;
        if (lastUnadjustedTimestampUs != TIME_UNSET) {
            long lastPts = lastUnadjustedTimestampUs * 90000 / 1000000;
            long closestWrapCount = (lastPts + MAX_PTS_PLUS_ONE / 2) / MAX_PTS_PLUS_ONE;
            long below = pts90Khz + MAX_PTS_PLUS_ONE * (closestWrapCount - 1);
            long above = pts90Khz + MAX_PTS_PLUS_ONE * closestWrapCount;
            pts90Khz = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        return adjustSampleTimestamp(pts90Khz * 1000000 / 90000);
    }

    /** A timestamp not before the last one: in the last one's wrap, or the next. */
    public synchronized long adjustLaterTsTimestamp(long pts90Khz) {
        if (pts90Khz == TIME_UNSET) return TIME_UNSET;
        if (lastUnadjustedTimestampUs != TIME_UNSET) {
            long lastPts = lastUnadjustedTimestampUs * 90000 / 1000000;
            long wrapCount = lastPts / MAX_PTS_PLUS_ONE;
            long sameWrap = pts90Khz + MAX_PTS_PLUS_ONE * wrapCount;
            pts90Khz = sameWrap >= lastPts ? sameWrap : sameWrap + MAX_PTS_PLUS_ONE;
        }
        return adjustSampleTimestamp(pts90Khz * 1000000 / 90000);
    }

    private long adjustSampleTimestamp(long timeUs) {
        // The first timestamp seen fixes the offset, with no special case for media3's shared or
        // no-offset modes.
        if (timestampOffsetUs == TIME_UNSET) timestampOffsetUs = firstSampleTimestampUs - timeUs;
        lastUnadjustedTimestampUs = timeUs;
        return timeUs + timestampOffsetUs;
    }
}
