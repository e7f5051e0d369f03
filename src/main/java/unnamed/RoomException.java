package unnamed;

/** A room hub call or a room step that failed; the message says why (hub errors carry "HTTP <code>"). */
public final class RoomException extends Exception {
    public RoomException(String message) {
        super(message);
    }
}
