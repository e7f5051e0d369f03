package unnamed;

/**
 * The HTTP download repository's one-argument lambdas, one body per kind.
 * Kind 23: the host guard, URL → error text, or null when the URL's host is a public address.
 * The others turn one DownloadItem into its next state:
 * 21 the response is an HLS playlist (the .part is dropped; the stream starts over as HLS);
 * 22 Resume: a paused item is queued again;
 * 24 Resume all: an item Pause all stopped is queued again;
 * 25 Pause all: a running, queued or gate-held item is paused and marked for Resume all;
 * 26 Pause: a running or queued item is paused (not marked for Resume all);
 * 27 the download gate (Wi-Fi only, charging only) is closed: a queued item is marked as held by it;
 * 28 a worker takes the item: it runs.
 */
public final class SharedCallback implements Callback {
    public final byte kind;

    public SharedCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        if (this.kind == 23) {
            return UrlHostValidator.validateUrl((String) arg, UrlHostValidator.dnsResolver);
        }
        DownloadItem i = (DownloadItem) arg;
        switch (this.kind) {
            case 21:
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, -1L, 0L, i.state, 0L, i.error, true,
                        0, 0, i.portOneGuarded, i.portTwoGuarded, i.active);
            case 22:
                if (i.state != DownloadState.PAUSED) return i;
                // A paused item is queued as in 24.
            case 24:
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes,
                        DownloadState.QUEUED, 0L, null, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded,
                        false, false);
            case 25:
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes,
                        DownloadState.PAUSED, 0L, i.error, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded,
                        false, true);
            case 26:
                if (i.state != DownloadState.RUNNING && i.state != DownloadState.QUEUED) return i;
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes,
                        DownloadState.PAUSED, 0L, i.error, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded,
                        false, false);
            case 27:
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes, i.state, 0L,
                        i.error, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded, true, i.active);
            case 28:
                return new DownloadItem(i.id, i.url, i.fileName, i.headers, i.totalBytes, i.doneBytes,
                        DownloadState.RUNNING, 0L, null, i.hls, i.segmentsDone, i.segmentsTotal, i.portOneGuarded,
                        false, false);
            default:
                throw new IllegalStateException("SharedCallback kind " + this.kind);
        }
    }
}
