// Stand-in for Compose runtime's SnapshotMutableIntStateImpl.IntStateStateRecord (renamed): an int value of a snapshot.
package unnamed;

public final class IntStateRecord extends ValueRecord {
    public int value;

    public IntStateRecord(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }
}
