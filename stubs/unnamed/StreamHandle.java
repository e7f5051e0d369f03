// Stand-in for OkHttp's Http2Stream (renamed), what its timeout reaches: the connection (link) and closing with an HTTP/2 error code (9 CANCEL...).
package unnamed;

public class StreamHandle {
    public final PingConnection link;
    /** The error code the stream was closed with, or -1. */
    public int errorCode = -1;

    public StreamHandle(PingConnection link) {
        this.link = link;
    }

    /** closeLater: records the error code the stream is to be reset with. */
    public void reportError(int errorCode) {
        if (this.errorCode == -1) {
            this.errorCode = errorCode;
        }
    }
}
