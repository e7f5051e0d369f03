// Stand-in for Compose runtime's SnapshotKt record helpers (renamed holder): the stand-in keeps one record per state object (every write is global), and tracks reads and writes through the object's tracker.
package unnamed;

public final class SnapshotOps {
    public static final Object lock = new Object();
    private static final RootSnapshot GLOBAL = new RootSnapshot(1L);

    public static StateSnapshot currentSnapshot() {
        return GLOBAL;
    }

    /** The record readable now; the read is recorded, so the reader recomposes when the state changes. */
    public static ValueRecord readable(ValueRecord record, Object state) {
        ((BaseState) state).tracker.getValue();
        return record;
    }

    /** The current record, without recording a read. */
    public static ValueRecord current(ValueRecord record) {
        return record;
    }

    /** The record a write in snapshot may change. */
    public static ValueRecord overwritableRecord(ValueRecord first, Object state, StateSnapshot snapshot, ValueRecord current) {
        return current;
    }

    /** Tells the state's readers of a write. */
    public static void notifyWrite(StateSnapshot snapshot, Object state) {
        StateHolder tracker = ((BaseState) state).tracker;
        tracker.setValue((Integer) tracker.getValueUntracked() + 1);
    }
}
