// Stand-in for Compose runtime's MutableSnapshot (minimal; see Snapshot).
package unnamed;

public class MutableSnapshot extends Snapshot {
    MutableSnapshot(Snapshot parent) {
        super(parent);
    }

    /** A nested snapshot; the observers are not used (reads and writes are tracked by the composer). */
    public MutableSnapshot takeNestedMutableSnapshot(Object readObserver, Object writeObserver) {
        return new MutableSnapshot(this);
    }

    /** Applies the writes made in this snapshot: they are already global, so it succeeds. */
    public SnapshotApplyResult apply() {
        return SnapshotApplyResult.SUCCESS;
    }
}
