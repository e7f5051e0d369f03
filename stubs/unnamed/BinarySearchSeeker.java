// Stand-in for media3's BinarySearchSeeker (renamed): seeks a stream of known byte length and duration; here in one step, to the byte position in proportion to the target time.
package unnamed;

public final class BinarySearchSeeker {
    public final SeekMap seekMap;
    /** The target time in microseconds while a seek is pending, else null. */
    public Long pendingSeekOperation;
    private final long ceilingTimePosition;
    private final long floorBytePosition;
    private final long ceilingBytePosition;
    private final long approxBytesPerFrame;

    public BinarySearchSeeker(SeekTrackInfo timestampConverter, SeekParams timestampSeeker, final long durationUs, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorBytePosition = floorBytePosition;
        this.ceilingBytePosition = ceilingBytePosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
        this.seekMap = new SeekMap() {
            @Override
            public boolean isSeekable() {
                return true;
            }

            @Override
            public long getDurationUs() {
                return durationUs;
            }
        };
    }

    public void setSeekTargetUs(long timeUs) {
        pendingSeekOperation = timeUs;
    }

    public int handlePendingSeek(ByteReader input, PositionHolder positionHolder) {
        long span = ceilingBytePosition - floorBytePosition;
        long position = floorBytePosition + (long) ((double) pendingSeekOperation / ceilingTimePosition * span) - approxBytesPerFrame;
        positionHolder.position = Math.max(floorBytePosition, Math.min(position, ceilingBytePosition - 1));
        pendingSeekOperation = null;
        return 1;
    }
}
