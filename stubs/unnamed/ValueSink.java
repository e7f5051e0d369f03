// Stand-in for kotlinx.coroutines.flow.FlowCollector (renamed): the sink a flow emits into.
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public interface ValueSink extends FlowCollector<Object> {
    /** Emits value from outside a coroutine (a callback's trySend), waiting until it is taken. */
    default void offer(Object value) {
        BlockingRunner.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) -> emit(value, (kotlin.coroutines.Continuation) cont));
    }
}
