// Stand-in for Compose runtime's SnapshotMutationPolicy (renamed): whether a new state value counts as a change.
package unnamed;

public interface SnapshotMutationPolicy {
    boolean areEqual(Object a, Object b);
}
