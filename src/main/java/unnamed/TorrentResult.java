package unnamed;

/**
 * What a page's own fetch of a .torrent URL reported: the HTTP status of a failed response, an
 * error text, the final URL and, on success, the file's bytes in base64.
 */
public final class TorrentResult {
    public final int status;
    public final String err;
    public final String url;
    public final String b64;

    public TorrentResult(int status, String err, String url, String b64) {
        this.status = status;
        this.err = err;
        this.url = url;
        this.b64 = b64;
    }
}
