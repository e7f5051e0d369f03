/*
 * Base okio Sink that forwards timeout, close and flush to the wrapped sink, so subclasses
 * override only what they intercept; being abstract, it leaves write to its subclasses.
 */
package unnamed;

import java.io.IOException;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    @Override // Sink
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override // Sink
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override // Sink
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
