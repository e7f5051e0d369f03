// Stand-in for Compose ui.text.input's TextInputSession (renamed): a text field's session with the input service; only the open one reaches the platform.
package unnamed;

public final class SelectionSession {
    public final SessionRegistry registry;
    public final SessionListener listener;

    public SelectionSession(SessionRegistry registry, SessionListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    /** Tells the platform where the cursor is, while this session is the open one. */
    public void notifyFocusedRect(Bounds rect) {
        if (registry.current.get() == this) {
            listener.onFocusedRect(rect);
        }
    }
}
