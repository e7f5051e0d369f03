// Stand-in for Compose ui.text.input's TextInputService (renamed): holds the input session that is open now.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionRegistry {
    /** The open SelectionSession, or null. */
    public final AtomicReference current = new AtomicReference();
}
