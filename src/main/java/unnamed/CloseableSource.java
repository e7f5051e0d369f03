/*
 * Adapts an UncheckedCloseSource to java.io.Closeable, so closing it forwards straight to the
 * wrapped source's close method.
 */
package unnamed;

import java.io.Closeable;

public final class CloseableSource implements Closeable {
    public final UncheckedCloseSource source;

    public CloseableSource(UncheckedCloseSource source) {
        super();
        this.source = source;
    }

    @Override
    public final void close() {
        this.source.close();
    }
}
