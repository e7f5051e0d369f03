// Stand-in for Compose runtime's Snapshot as the state records see it (renamed): its id.
package unnamed;

public class StateSnapshot {
    private final long id;

    public StateSnapshot(long id) {
        this.id = id;
    }

    public long id() {
        return id;
    }
}
