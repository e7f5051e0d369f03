/*
 * Holds a ByteSource delegate behind the ReadSource type and declares no methods of its own.
 */
package unnamed;

public final class SourceHolder implements ReadSource {
    public final ByteSource delegate;

    public SourceHolder(ByteSource delegate) {
        this.delegate = delegate;
    }
}
