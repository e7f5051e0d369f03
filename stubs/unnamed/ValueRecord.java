// Stand-in for Compose runtime's StateRecord (renamed): one version of a state object's value, for the snapshot it was written in, linked to the next.
package unnamed;

public abstract class ValueRecord {
    public long snapshotId;
    public ValueRecord next;

    protected ValueRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
