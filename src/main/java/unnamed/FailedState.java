package unnamed;

/** Kind 5: an HTTP download failed for good: ERROR, with the error text. */
public final class FailedState implements Callback {
    public final String error;
    public final byte kind;

    public FailedState(String error, byte kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DownloadItem i = (DownloadItem) arg;
        return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes, DownloadState.ERROR,
                0L, this.error, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded, false, false);
    }
}
