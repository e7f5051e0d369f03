package unnamed;

/** An HLS download's progress with a new speed figure: segments done, bytes written, bytes per second. */
public final class HlsProgressCallback implements Callback {
    public final int segmentsDone;
    public final long bytes;
    public final long speed;

    public HlsProgressCallback(int segmentsDone, long bytes, long speed) {
        this.segmentsDone = segmentsDone;
        this.bytes = bytes;
        this.speed = speed;
    }

    @Override
    public Object invoke(Object arg) {
        return DownloadItem.copy((DownloadItem) arg, null, 0L, this.bytes, null, this.speed, null, this.segmentsDone,
                0, false, false, 32767 & ~32 & ~128 & ~1024);
    }
}
