/*
 * An exception that passes its message, cause and integer code unchanged to BaseException.
 */
package unnamed;

public final class WrappedException extends BaseException {

    public WrappedException(String message, Exception cause, int code) {
        super(message, cause, code);
    }
}
