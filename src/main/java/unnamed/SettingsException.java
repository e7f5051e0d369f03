package unnamed;

/** A settings backup that can't be made or read; the message is shown to the user as is. */
public final class SettingsException extends Exception {
    public SettingsException(String message) {
        super(message);
    }
}
