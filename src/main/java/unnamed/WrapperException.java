/*
 * Checked exception that carries an optional cause and no message of its own.
 */
package unnamed;

public final class WrapperException extends Exception {

    public WrapperException() {
        super();
    }

    public WrapperException(Throwable cause) {
        super(cause);
    }
}
