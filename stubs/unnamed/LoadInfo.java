// Stand-in for media3's LoadEventInfo (renamed): one load's data spec URI, bytes and time.
package unnamed;

public class LoadInfo {
    public final android.net.Uri uri;
    public final long bytesLoaded;
    public final long loadDurationMs;

    public LoadInfo(android.net.Uri uri, long bytesLoaded, long loadDurationMs) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
