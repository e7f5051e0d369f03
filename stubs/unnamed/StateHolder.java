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

    public StateHolder(Object value) {
        this.value = value;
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
        if (Intrinsics.areEqual(value, newValue)) {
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

    void addReader(RestartScope scope) {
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
