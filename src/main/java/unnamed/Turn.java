package unnamed;

import java.util.ArrayList;

/**
 * One agent turn in flight: the session generation it belongs to (a turn whose id no longer
 * matches AgentSession.generation is stale), the wire messages it extends (WireMessage), and
 * the Stop flag.
 */
public final class Turn {
    public final long id;
    /** The same value as id, under the name DispatchTask reads. */
    public final long generation;
    public final ArrayList messages;
    /** The same list as messages, under the name DispatchTask reads. */
    public final ArrayList history;
    public volatile boolean cancelled;

    public Turn(long id, ArrayList messages) {
        this.id = id;
        this.generation = id;
        this.messages = messages;
        this.history = messages;
    }
}
