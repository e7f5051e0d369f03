/*
 * Carries an IOException as an unchecked exception. Both fields start as that cause, and only
 * pendingCause can be reassigned.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException ioCause;
    public IOException pendingCause;

    public WrappedIOException(IOException ioException) {
        super(ioException);
        this.ioCause = ioException;
        this.pendingCause = ioException;
    }
}
