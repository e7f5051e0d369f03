// Stand-in for Compose runtime's SnapshotMutationPolicy as AppStrings implements it (renamed): whether two state values are equivalent.
package unnamed;

public interface EqualityPolicy {
    /** structuralEqualityPolicy(): equal by equals(). */
    EqualityPolicy instance = kotlin.jvm.internal.Intrinsics::areEqual;

    boolean equalsByPolicy(Object a, Object b);
}
