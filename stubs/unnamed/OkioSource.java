// Stand-in for okio.Source (renamed, its internal form): reads bytes into a Buffer.
package unnamed;

import java.io.IOException;

public interface OkioSource {
    Timeout getTimeout();

    void close() throws IOException;

    /** Reads up to byteCount bytes into sink; the count read, or -1 at the end. */
    long read(long byteCount, BufferSink sink);
}
