package unnamed;

/** A room frame or key that fails to decode or authenticate. */
public final class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
