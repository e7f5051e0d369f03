// Stand-in for Compose ui.text's EmojiCompat load-state init callback: the load state it sets (loadState) and the status holder whose current state (status.current) it replaces.
package unnamed;

public class EmojiInitCallback {
    public final StateHolder loadState;
    public final Status status;

    public EmojiInitCallback(StateHolder loadState, Status status) {
        this.loadState = loadState;
        this.status = status;
    }

    /** The emoji status holder: its current load state. */
    public static class Status {
        public Object current;
    }
}
