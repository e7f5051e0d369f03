package unnamed;

/** An HTTP download is complete: DONE, with its final size (the known total, else the bytes written). */
public final class CompletedCallback implements Callback {
    public final long totalBytes;
    public final long size;

    public CompletedCallback(long totalBytes, long size) {
        this.totalBytes = totalBytes;
        this.size = size;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadItem i = (DownloadItem) arg;
        long total = this.totalBytes > 0 ? this.totalBytes : this.size;
        return new DownloadItem(i.id, i.url, i.fileName, i.headers, total, this.size, DownloadState.DONE, 0L, null,
                i.hls, i.segmentsTotal > 0 ? i.segmentsTotal : i.segmentsDone, i.segmentsTotal, i.portOneGuarded,
                false, false);
    }
}
