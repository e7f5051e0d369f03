// Stand-in for okhttp3.internal.http2.Http2Writer (renamed, the part the push task calls): writes RST_STREAM frames.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class FrameWriter {
    public final OutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = out;
    }

    /** rstStream(streamId, errorCode): a 4-byte RST_STREAM (type 3) frame carrying the error code. */
    public synchronized void markReleased(int streamId, int errorCode) throws IOException {
        byte[] frame = {
            0, 0, 4, 3, 0,
            (byte) ((streamId >>> 24) & 0x7f), (byte) (streamId >>> 16), (byte) (streamId >>> 8), (byte) streamId,
            (byte) (errorCode >>> 24), (byte) (errorCode >>> 16), (byte) (errorCode >>> 8), (byte) errorCode
        };
        out.write(frame);
        out.flush();
    }
}
