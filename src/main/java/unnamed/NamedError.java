/*
 * A MessageError built from a message string, adding nothing else.
 */
package unnamed;

public final class NamedError extends MessageError {
    public NamedError(String str) {
        super(str);
    }
}
