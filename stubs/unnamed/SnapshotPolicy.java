// Stand-in for Compose runtime's SnapshotMutationPolicy (renamed): when two values count as the same.
package unnamed;

public interface SnapshotPolicy {
    boolean equivalent(Object first, Object second);
}
