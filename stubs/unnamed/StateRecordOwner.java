// Stand-in for Compose runtime's SnapshotMutableState (renamed): a state object with its mutation policy.
package unnamed;

public interface StateRecordOwner {
    SnapshotPolicy getPolicy();
}
