package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * One HTTP or HLS download, as an immutable value (a Kotlin data class in the original). Field
 * order, which the default and copy masks follow: 0 id, 1 url, 2 fileName, 3 headers,
 * 4 totalBytes (-1 while unknown), 5 doneBytes, 6 state, 7 speed (bytes per second, not saved),
 * 8 error, 9 hls, 10 segmentsDone, 11 segmentsTotal, 12 portOneGuarded (the host guard applies),
 * 13 portTwoGuarded (requeued on the next start whatever its state), 14 active.
 */
public final class DownloadItem {
    public final String id;
    public final String url;
    public final String fileName;
    public final Map headers;
    public final long totalBytes;
    public final long doneBytes;
    public final DownloadState state;
    public final long speed;
    public final String error;
    public final boolean hls;
    public final int segmentsDone;
    public final int segmentsTotal;
    public final boolean portOneGuarded;
    public final boolean portTwoGuarded;
    public final boolean active;

    public DownloadItem(String id, String url, String fileName, Map headers, long totalBytes, long doneBytes,
                        DownloadState state, long speed, String error, boolean hls, int segmentsDone, int segmentsTotal,
                        boolean portOneGuarded, boolean portTwoGuarded, boolean active) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.headers = headers;
        this.totalBytes = totalBytes;
        this.doneBytes = doneBytes;
        this.state = state;
        this.speed = speed;
        this.error = error;
        this.hls = hls;
        this.segmentsDone = segmentsDone;
        this.segmentsTotal = segmentsTotal;
        this.portOneGuarded = portOneGuarded;
        this.portTwoGuarded = portTwoGuarded;
        this.active = active;
    }

    /**
     * The constructor with defaults, as the callers use it (speed is always left to its default): a
     * set bit i of mask gives field i its default instead of the argument.
     */
    public DownloadItem(String id, String url, String fileName, Map headers, long totalBytes, long doneBytes,
                        DownloadState state, String error, boolean hls, int segmentsDone, int segmentsTotal,
                        boolean portOneGuarded, boolean portTwoGuarded, boolean active, int mask) {
        this(id, url, fileName,
                (mask & 8) != 0 ? Collections.emptyMap() : headers,
                (mask & 16) != 0 ? -1L : totalBytes,
                (mask & 32) != 0 ? 0L : doneBytes,
                (mask & 64) != 0 ? DownloadState.QUEUED : state,
                0L,
                (mask & 256) != 0 ? null : error,
                (mask & 512) != 0 ? false : hls,
                (mask & 1024) != 0 ? 0 : segmentsDone,
                (mask & 2048) != 0 ? 0 : segmentsTotal,
                (mask & 4096) != 0 ? true : portOneGuarded,
                (mask & 8192) != 0 ? false : portTwoGuarded,
                (mask & 16384) != 0 ? false : active);
    }

    /**
     * copy$default as the callers use it: a set bit i of mask keeps the item's field i, a clear bit
     * takes the argument. id, url, headers, hls and portOneGuarded are always kept.
     */
    public static DownloadItem copy(DownloadItem item, String fileName, long totalBytes, long doneBytes,
                                    DownloadState state, long speed, String error, int segmentsDone,
                                    int segmentsTotal, boolean portTwoGuarded, boolean active, int mask) {
        return new DownloadItem(item.id, item.url,
                (mask & 4) != 0 ? item.fileName : fileName,
                item.headers,
                (mask & 16) != 0 ? item.totalBytes : totalBytes,
                (mask & 32) != 0 ? item.doneBytes : doneBytes,
                (mask & 64) != 0 ? item.state : state,
                (mask & 128) != 0 ? item.speed : speed,
                (mask & 256) != 0 ? item.error : error,
                item.hls,
                (mask & 1024) != 0 ? item.segmentsDone : segmentsDone,
                (mask & 2048) != 0 ? item.segmentsTotal : segmentsTotal,
                item.portOneGuarded,
                (mask & 8192) != 0 ? item.portTwoGuarded : portTwoGuarded,
                (mask & 16384) != 0 ? item.active : active);
    }

    /** Done share 0..1: by segments for HLS when their count is known, else by bytes when the size is known, else 0. */
    public final float progress() {
        if (hls && segmentsTotal > 0) {
            return (float) segmentsDone / segmentsTotal;
        }
        return totalBytes > 0L ? (float) doneBytes / totalBytes : 0.0f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadItem)) {
            return false;
        }
        DownloadItem o = (DownloadItem) other;
        return id.equals(o.id) && url.equals(o.url) && fileName.equals(o.fileName) && Objects.equals(headers, o.headers)
                && totalBytes == o.totalBytes && doneBytes == o.doneBytes && state == o.state && speed == o.speed
                && Objects.equals(error, o.error) && hls == o.hls && segmentsDone == o.segmentsDone
                && segmentsTotal == o.segmentsTotal && portOneGuarded == o.portOneGuarded
                && portTwoGuarded == o.portTwoGuarded && active == o.active;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, fileName, headers, totalBytes, doneBytes, state, speed, error, hls, segmentsDone,
                segmentsTotal, portOneGuarded, portTwoGuarded, active);
    }

    @Override
    public String toString() {
        return "DownloadItem(id=" + id + ", url=" + url + ", fileName=" + fileName + ", headers=" + headers
                + ", totalBytes=" + totalBytes + ", doneBytes=" + doneBytes + ", state=" + state + ", speed=" + speed
                + ", error=" + error + ", hls=" + hls + ", segmentsDone=" + segmentsDone + ", segmentsTotal="
                + segmentsTotal + ", portOneGuarded=" + portOneGuarded + ", portTwoGuarded=" + portTwoGuarded
                + ", active=" + active + ')';
    }
}
