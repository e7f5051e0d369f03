// Stand-in for Compose runtime's SnapshotMutationPolicy as AppStrings implements it (renamed): whether two state values are equivalent.
package unnamed;

public interface EqualityPolicy {
    boolean equalsByPolicy(Object a, Object b);
}
