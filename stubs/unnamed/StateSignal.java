// Stand-in for a kotlinx.coroutines channel the Java code sends into without suspending (renamed; trySend); hands on to a MutableSharedFlow.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StateSignal {
    /** The values sent, the latest one kept for a collector that comes late. */
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /** trySend: hands the value on without suspending; true when it was taken. */
    public boolean send(Object value) {
        return flow.tryEmit(value);
    }
}
