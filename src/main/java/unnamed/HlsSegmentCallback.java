package unnamed;

/** An HLS segment was written: segments done and bytes written; the speed figure stays. */
public final class HlsSegmentCallback implements Callback {
    public final int segmentsDone;
    public final long bytes;

    public HlsSegmentCallback(int segmentsDone, long bytes) {
        this.segmentsDone = segmentsDone;
        this.bytes = bytes;
    }

    @Override
    public Object invoke(Object arg) {
        return DownloadItem.copy((DownloadItem) arg, null, 0L, this.bytes, null, 0L, null, this.segmentsDone, 0,
                false, false, 32767 & ~32 & ~1024);
    }
}
