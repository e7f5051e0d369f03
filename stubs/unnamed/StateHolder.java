// Stand-in for Compose runtime's SnapshotMutableStateImpl (mutableStateOf; renamed): a value whose writes recompose its readers.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

/**
 * A state object: a read during composition subscribes the current restart scope; a write of a
 * different value (structural equality) invalidates those scopes, which recompose on the next frame.
 */
public class StateHolder implements ValueSource, State, Lazy {
    private volatile Object value;
    private final HashSet<RestartScope> readers = new HashSet<>();

    /** structuralEqualityPolicy. */
    static final SnapshotMutationPolicy STRUCTURAL = Intrinsics::areEqual;
    /** mutableStateOf's policy: whether a new value counts as a change. */
    private final SnapshotMutationPolicy policy;

    public StateHolder(Object value) {
        this(value, STRUCTURAL);
    }

    public StateHolder(Object value, SnapshotMutationPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public SnapshotMutationPolicy policy() {
        return policy;
    }

    public Object getValue() {
        ScopeState.recordRead(this);
        return value;
    }

    /** The value without subscribing the current restart scope (a read outside composition). */
    Object getValueUntracked() {
        return value;
    }

    public void setValue(Object newValue) {
        if (policy.areEqual(value, newValue)) {
            return;
        }
        value = newValue;
        ArrayList<RestartScope> toInvalidate;
        synchronized (readers) {
            toInvalidate = new ArrayList<>(readers);
        }
        for (RestartScope scope : toInvalidate) {
            scope.invalidate();
        }
    }

    /** setValue under the two-argument form (expected, value) some callers use; expected is not checked. */
    public void setValue(Object expected, Object newValue) {
        setValue(newValue);
    }

    /** StateObjectImpl.isReadIn(kinds): whether a reader of those kinds (1: composition, the one the stand-in has) ever read it. */
    public boolean isReadIn(int readerKinds) {
        return (readerKinds & 1) != 0 && readInComposition;
    }

    private volatile boolean readInComposition;

    void addReader(RestartScope scope) {
        readInComposition = true;
        synchronized (readers) {
            readers.add(scope);
        }
    }

    void removeReader(RestartScope scope) {
        synchronized (readers) {
            readers.remove(scope);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
