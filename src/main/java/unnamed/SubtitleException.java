package unnamed;

/** A subtitle search or download failed; the message is shown to the user. */
public final class SubtitleException extends Exception {
    public SubtitleException(String message) {
        super(message);
    }
}
