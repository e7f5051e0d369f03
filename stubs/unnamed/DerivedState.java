// Stand-in for Compose runtime's DerivedSnapshotState (derivedStateOf; renamed): a value computed from other states.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Each read runs the calculation, so the states it reads are read by (and recompose) the caller's
 * restart scope; no caching, which gives the same values.
 */
public final class DerivedState {
    private final Function0 calculation;
    /** The mutation policy (structural equality here); kept for callers that pass one. */
    public final Object policy;

    public DerivedState(Function0 calculation, Object policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    public Object getValue() {
        return calculation.invoke();
    }
}
