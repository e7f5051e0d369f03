// Stand-in for okio's BufferedSink.outputStream() as DataStore's PreferencesSerializer writes it (renamed).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * No close override: closing leaves the sink open, unlike okio.
 */
public final class ChunkWriter extends OutputStream {
    public final ScopeRef sink;

    public ChunkWriter(ScopeRef sink) {
        this.sink = sink;
    }

    @Override
    public void write(int b) throws IOException {
        sink.output.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        sink.output.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        sink.output.flush();
    }
}
