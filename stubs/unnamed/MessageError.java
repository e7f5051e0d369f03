// Stand-in for a renamed library error base (NamedError extends it): an exception with its message.
package unnamed;

public class MessageError extends RuntimeException {
    public MessageError(String message) {
        super(message);
    }
}
